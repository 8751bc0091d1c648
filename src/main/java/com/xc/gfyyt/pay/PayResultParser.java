package com.xc.gfyyt.pay;

/**
 * Reads the Alipay answer "resultStatus={9000};memo={...};result={...}". getResult gives the code
 * between the braces of resultStatus, or null when the text has none.
 */
final class PayResultParser {

    PayResultParser(String content) {
        this.content = content;
    }

    public final void parse() {
        String key = "resultStatus={";
        int start = content == null ? -1 : content.indexOf(key);
        if (start < 0) {
            return;
        }
        start += key.length();
        int end = content.indexOf("}", start);
        if (end >= 0) {
            resultStatus = content.substring(start, end);
        }
    }

    public final String getResult() {
        return resultStatus;
    }

    private final String content;
    private String resultStatus;
}

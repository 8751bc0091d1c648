/*
 * Holds one URL rule row from the urlmapping table and resolves a URL to an action by trying such
 * rules in list order. A rule's match value selects the test: equals compares the whole URL
 * ignoring case, startWidth checks a case-sensitive prefix, and regx requires the expression to
 * match the entire URL. getUrlParam separately turns the query part of a URI into a key-to-value
 * map.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@DatabaseTable(tableName = "urlmapping")
public class UrlMappingVo extends BaseVo implements Serializable
{
	private static final long serialVersionUID = -2373442680351823496L;
	public static final String ID = "content_id";
	
	/**
	 * rule_id is the table's primary key and is not generated, so it must be set before a row is
	 * created.
	 */
	@DatabaseField(id=true)
	private Long rule_id;
	@DatabaseField
	private String match;
	@DatabaseField
	private String keyword;
	@DatabaseField
	private String expression;
	@DatabaseField
	private String action;
	
	public String getMatch()
	{
		return match;
	}
	public void setMatch(String match)
	{
		this.match = match;
	}
	public String getKeyword()
	{
		return keyword;
	}
	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}
	public String getExpression()
	{
		return expression;
	}
	public void setExpression(String expression)
	{
		this.expression = expression;
	}
	public String getAction()
	{
		return action;
	}
	public void setAction(String action)
	{
		this.action = action;
	}
	public Long getRule_id()
	{
		return rule_id;
	}
	public void setRule_id(Long rule_id)
	{
		this.rule_id = rule_id;
	}
	 
	
	/**
	 * Returns the action of the first rule that matches, so list order decides priority. For
	 * example, a startWidth rule with keyword /trade matches /trade/list?id=1 and its action is
	 * returned at once. A null or empty url or list, or no match, yields the empty string; a
	 * matched rule's action comes back as stored, even if null.
	 */
	public static String getUrlAction(List<UrlMappingVo> urlmappingList, String url)
	{
		if(null == url || "".equals(url))
		    return "";
		if(null == urlmappingList || urlmappingList.size() == 0)
		{
		    return "";
		}
		
		for (int i = 0; i < urlmappingList.size(); i++)
		{
		    String result = "";
		    UrlMappingVo umi = urlmappingList.get(i);
		    String match = umi.getMatch();
		    // Unknown match values fall through all three branches and the rule is skipped.
		    if("equals".equals(match))
		    {
    			String str = umi.getKeyword();
    			if (null != str && url.equalsIgnoreCase(str))
    			{
    			    result = umi.getAction();
    			    return result;
    			}
		    }
		    else if("startWidth".equals(match))
		    {
    			String str = umi.getKeyword();
    			if (null != str && url.startsWith(str))
    			{
    			    result = umi.getAction();
    			    return result;
    			}
		    }
		    else if("regx".equals(match))
		    {
		    	// Rules with no expression are skipped rather than compiled.
		    	if(null == umi.getExpression() || "".equals(umi.getExpression()))
		    	{
		    		continue;
		    	}
                // The pattern is compiled again on every call, and an invalid expression makes
                // Pattern.compile throw PatternSyntaxException out of this method.
                Pattern p = Pattern.compile(umi.getExpression());
                Matcher m = p.matcher(url);
                boolean b = m.matches();
                if (b)
                {
                    result = umi.getAction(); 
                    return result;
                }
		    }
		}
		return "";
	}
	
	/**
	 * uri must be non-null. With no '?', indexOf gives -1 and the whole string is parsed. Each
	 * piece is split on '=' and kept only when it yields an even count of at least two parts,
	 * taking the first as key and the trimmed second as value. For a=1&b&c=x=y the result is a to
	 * 1: b gives one part and c=x=y gives three. A later duplicate key overwrites an earlier one.
	 */
	public static Map<String, String> getUrlParam(String uri)//解析url参数
	{
		String para = uri.substring(uri.indexOf('?') + 1);
		String[] paras = para.split("&");
		Map<String, String> result = new HashMap<String, String>();
		for (int i = 0; i < paras.length; i++) {
			String[] args = paras[i].split("=");
			if (args.length >= 2 && args.length % 2 == 0) {
				result.put(args[0], args[1].trim());
			}
		}
		return result;
	}
}

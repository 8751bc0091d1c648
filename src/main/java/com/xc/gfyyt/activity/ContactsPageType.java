/*
 * Captures RestResult<Page<ContactsVo>> as a Gson TypeToken, giving the contacts callback a full
 * generic type for JSON parsing.
 */
package com.xc.gfyyt.activity;

import com.google.gson.reflect.TypeToken;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.ContactsVo;

final class ContactsPageType extends TypeToken<RestResult<Page<ContactsVo>>>
{
  
  ContactsPageType(ContactsListCallback callback)
  {
    super();
  }
}

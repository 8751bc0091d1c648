/*
 * Maps the checked radio button back to a partner. Button ids equal indexes in fragment.partners,
 * so the checked id indexes straight into that list. With [placeholder, A, B], checking id 2 sets
 * partnerId to B's id.
 */
package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.vo.LoginResult;

final class MemberLoginPartnerCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final MemberLoginCallback callback;

  MemberLoginPartnerCheckListener(MemberLoginCallback callback)
  {
    this.callback = callback;
  }

  public final void onCheckedChanged(RadioGroup group, int checkedId)
  {
    LoginResult.PartnerType localPartnerType = this.callback.fragment.partners.get(checkedId);
    this.callback.fragment.partnerId = localPartnerType.getPartner_id();
  }
}

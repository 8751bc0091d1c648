package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.vo.LoginResult;

final class MemberLoginPartnerCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final MemberLoginCallback callback;

  MemberLoginPartnerCheckListener(MemberLoginCallback paramMemberLoginCallback)
  {
    this.callback = paramMemberLoginCallback;
  }

  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    // The checked id is used directly as the partners index. Ids 1..n were assigned to match, and
    // index 0 has no button.
    LoginResult.PartnerType localPartnerType = (LoginResult.PartnerType)this.callback.fragment.partners.get(paramInt);
    this.callback.fragment.partnerId = localPartnerType.getPartner_id();
  }
}

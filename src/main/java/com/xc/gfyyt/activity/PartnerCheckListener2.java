package com.xc.gfyyt.activity;

import android.widget.RadioGroup;

import com.xc.gfyyt.vo.LoginResult;

final class PartnerCheckListener2
  implements RadioGroup.OnCheckedChangeListener
{
  final MemberLoginCallback callback;

  PartnerCheckListener2(MemberLoginCallback paramMemberLoginCallback)
  {
    this.callback = paramMemberLoginCallback;
  }

  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    // The checked id is used directly as the partners index. Ids 1..n were assigned to match, and
    // index 0 has no button.
    LoginResult.PartnerType localPartnerType = this.callback.fragment.partners.get(paramInt);
    this.callback.fragment.partnerId = localPartnerType.getPartner_id();
  }
}

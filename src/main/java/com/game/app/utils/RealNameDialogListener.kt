/*
 * Collects a real name and ID card number and checks only that neither is empty. The pair is then
 * sent as AES-encrypted JSON wrapped in a second JSON object through realNameAuth. The entered
 * values are written into the cached user info before the request goes out. Only success is
 * handled here: it shows the server message and dismisses the dialog.
 */
package com.game.app.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.StringUtils
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.RealNameBean
import com.game.cjgzxyone.databinding.DialogRealNameBinding
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.ext.click

class RealNameDialogListener : DialogListener {
    override fun getStyleId(): Int {
        return com.tornebex.common.R.style.CommonDialogStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_real_name
    }

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        val binding = DataBindingUtil.bind<DialogRealNameBinding>(contentView)
        if (binding != null) {
            binding.realNameBtLogin.click {
                val realName = binding.realNameEtName.text.toString()
                val cardNo = binding.realNameEtCardNo.text.toString()
                // Each field is checked only for emptiness, despite the wording of the tips. The
                // first empty one shows its tip and ends this click.
                if (StringUtils.isEmpty(realName)) {
                    PopTip.show("请输入正确的真实姓名")
                    return@click
                }
                if (StringUtils.isEmpty(cardNo)) {
                    PopTip.show("请输入正确的身份证号码")
                    return@click
                }
                val encrypt = AesUtils.aesEncrypt(
                    com.alibaba.fastjson.JSON.toJSONString(RealNameBean(realName, cardNo)),
                    AesUtils.VIPARA
                )
                val aesJson = com.alibaba.fastjson.JSON.toJSONString(AesBean(encrypt))
                // These writes happen before the request, so the cached values change whether or
                // not the call succeeds. If getUserInfo returns null, both writes are skipped.
                UserManager.getUserInfo()?.real_name = realName
                UserManager.getUserInfo()?.card_no = cardNo
                DataRepository.getInstance().realNameAuth(
                    aesJson,
                    "516",
                    binding.stringCallback {
                        // No failure handler is set here, so on error the dialog stays open for
                        // another try.
                        onSuccess {
                            PopTip.show(it.msg)
                            dialog.dismissDialog()
                        }
                    })
            }
        }
    }
}

/*
 * On success, it logs the user out, restarts at MainActivity in a fresh task and finishes the host
 * activity. The server message is shown in every case.
 */
package com.game.cjgzxyone.ui.fragment

import android.content.Intent
import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.ui.activity.MainActivity
import com.game.cjgzxyone.user.UserManager
import com.kongzue.dialogx.dialogs.PopTip

internal class OnDestroyUserResultCallback(private val fragment: GameFragment) : (ResultResponse) -> Unit {
    override fun invoke(it: ResultResponse) {
        if (it.isSuccess) {
            UserManager.logout()
            val intent = Intent(fragment.hostActivity, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes every existing activity from the task, so
            // back navigation cannot return to the game.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.startActivity(intent)
            fragment.hostActivity.finish()
        }
        PopTip.show(it.msg)
    }
}

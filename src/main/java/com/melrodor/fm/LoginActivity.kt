/*
 * Runs the phone-and-code sign-in screen. Taps on the code button and the login button are checked
 * on the screen first, then passed to the shared MainViewModel. The ViewModel's acthCode and
 * loginUserInfo LiveData drive what happens next: a code response starts a 60-second countdown on
 * the code button, and a login response writes the user's fields into SpStorage and closes every
 * screen through SessionManager. The notAgreed flag ties the agreement checkbox image to the login
 * button.
 */
package com.melrodor.fm

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast

import androidx.lifecycle.Observer

import com.melrodor.fm.mvvmtest.MainViewModel

import app.common.core.databinding.LoginBinding
import app.common.core.utils.DeviceIdProvider
import app.main.core.util.LoginHelper
import app.common.core.utils.PhoneValidator
import app.main.core.util.SessionManager
import app.main.core.util.SpStorage
import app.main.core.util.UserTextFormatter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : BaseActivity<LoginBinding, MainViewModel>() {

    /**
     * Starts true, so login is refused until imgAgree is tapped once. Each later tap flips the
     * flag and swaps the checkbox image.
     */
    private var notAgreed = true

    /**
     * Kept so that onDestroy can cancel the running countdown. Each call to downCound replaces it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }


    private fun initListener() {
        //获取验证码
        binding.tvCode.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            // The only branch is the idle label. While the countdown shows "倒计时Ns", taps match
            // nothing and are ignored, which blocks resending until onFinish restores the label.
            when (binding.tvCode.text) {
                "获取验证码" -> {
                    //验证手机号是否有效
                    if (phone.isNotEmpty()) {
                        if (PhoneValidator().isValid(phone)) {
                            if ("获取验证码" == binding.tvCode.text.toString()) {
                                // The Android ID is sent along with the phone. The countdown does
                                // not start here; it starts only when viewModel.acthCode emits, as
                                // observed in initNetData.
                                viewModel.sendCode(phone, DeviceIdProvider.getAndroidID(this))

                            }
                        } else {
                            Toast.makeText(this, "手机号输入有误，请查验", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


        // Checks run in this order: agreement, then a non-empty phone and code, then the phone
        // format. The first check that fails shows its toast, and nothing is sent.
        binding.tvLogin.setOnClickListener {
            if (!notAgreed) {
                val phone = binding.etPhone.text.toString()
                val code = binding.etCode.text.toString()
                if (phone.isNotEmpty() && code.isNotEmpty()) {
                    if (PhoneValidator().isValid(phone)) {
                        viewModel.phoneLogin(
                            this, phone, code,
                            DeviceIdProvider.getAndroidID(this)
                        )
                    } else {
                        Toast.makeText(this, "手机号输入有误，请查验", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "手机号或验证码不能为空", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "请阅读同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show()
            }
        }

        binding.imgAgree.setOnClickListener {
            if (notAgreed) {
                binding.imgAgreeState.setImageResource(R.mipmap.imgagreed)
                notAgreed = false
            } else {
                binding.imgAgreeState.setImageResource(R.mipmap.imgagree)
                notAgreed = true
            }

        }
    }

    private fun initNetData() {
        //监听验证码
        viewModel.acthCode.observe(this, Observer {
            // Every emission starts a new 60-second countdown on the code button.
            downCound()
        })
        //监听登录用户的信息

        viewModel.loginUserInfo.observe(this, Observer {
            //存储用户信息
            SpStorage.getInstance().put("logonWeChar", true)
            // MainActivity.selectUserInfo writes these same keys, so whichever response arrives
            // last wins.
            SpStorage.getInstance().put("userName", it.nickName)
            SpStorage.getInstance().put("userIcon", it.headUrl)
            SpStorage.getInstance().put("token", it.token)
            SpStorage.getInstance().put("userId", it.userId)
            SpStorage.getInstance().put("vipGrade", it.vipGrade)
            SpStorage.getInstance().put("vipType", it.rank)
            SpStorage.getInstance().put("vipExpireDate", it.vipExpireDate)
            // The user fields are written before finishAll so that any screen opened afterwards
            // can read them.
            SessionManager.getInstance()!!.finishAll()
        })


    }

    /**
     * The timer runs 60000 ms with 1000 ms ticks, and the label shows whole seconds by integer
     * division. For example, 59500 ms left gives 59500 / 1000 = 59, so the label reads "倒计时59s".
     */
    fun downCound() {
        val time: Long = 60000
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCode.text = "倒计时" + millisUntilFinished / 1000 + "s"
            }

            override fun onFinish() {
                // Putting back the exact idle label is what lets the tvCode click branch fire
                // again.
                binding.tvCode.text = "获取验证码"
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to the binding after the activity is
        // gone.
        countDownTimer?.cancel()
    }

    /**
     * The LiveData observers are attached before the click listeners, so responses triggered by a
     * tap already have a receiver. The agreement text in userTv is then reformatted from its own
     * trimmed current text.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //监听数据
        initNetData()

        //监听事件
        initListener()

        UserTextFormatter.format(
            context,
            binding.userTv,
            binding.userTv.text.toString().trim()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoginHelper.getInstance()!!.login(this)
    }
}

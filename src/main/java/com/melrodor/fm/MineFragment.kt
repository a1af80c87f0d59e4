/*
 * Shows the profile page: the avatar, the name, the VIP badge and expiry, and rows that open other
 * screens, dialogs or sharing. selectUserInfo fetches the profile through the view model, writes
 * its fields into SpStorage and then calls selectUserMsg. selectUserMsg renders only from
 * SpStorage, so onResume shows cached values at once and each fetch updates them. onClick
 * dispatches every row by view id. The activation row's dialog passes the entered code back into
 * submitJhmCode, which observes the view model's result and error LiveData.
 */
package com.melrodor.fm

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.king.frame.mvvmframe.base.livedata.MessageEvent
import com.melrodor.fm.home.CourseActivity
import com.melrodor.fm.mine.CurriculumActivity
import com.melrodor.fm.mine.MemberActivity
import com.melrodor.fm.mine.ServiceActivity
import com.melrodor.fm.mine.SettingActivity
import app.main.core.databinding.ActivationBinding
import app.main.core.util.ActivationClickListener
import app.main.core.util.ActivationDialog
import app.main.core.util.CenterDialog
import app.main.core.util.DismissListener
import app.main.core.util.ImageLoader
import app.main.core.util.Navigator
import app.main.core.util.PraiseClickListener
import app.main.core.util.ShareHelper
import app.main.core.util.SpStorage
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.TimeZone

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment(), View.OnClickListener {
    

    /**
     * Reads every profile value from SpStorage rather than from a live response, so it can run on
     * each resume and again after each fetch; the keys match those written in selectUserInfo.
     */
    private fun selectUserMsg() {



        val userIcon: String = SpStorage.getInstance().getString("userIcon","")
        val userName: String = SpStorage.getInstance().getString("userName","")
        val vipType: Int = SpStorage.getInstance().getInt("vipType",0)
        val vipExpireDate: Long = SpStorage.getInstance().getLong("vipExpireDate",0)
        val avatarView = viewDataBinding!!.avatarView
        ImageLoader.load(requireContext(), userIcon, avatarView)

        // With no stored name, a placeholder label is shown and the nickname view becomes
        // clickable, which routes to the login branch in onClick.
        if (!TextUtils.isEmpty(userName)){
            viewDataBinding!!.userName= userName
        }else{

            viewDataBinding!!.userName ="用户名"
            viewDataBinding!!.nicknameView.setOnClickListener(this)

        }

        val expireView = viewDataBinding!!.expireView
        val format =
                SimpleDateFormat("yyyy-MM-dd")
        // Dates are formatted in GMT+8 whatever the device time zone is.
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        val date = try {
            // The stored expiry is in seconds and is scaled to milliseconds; for example, 86400
            // becomes 86,400,000 ms, one day after the epoch. The current time is used only if
            // formatting throws, so the default of 0 still formats as the epoch day.
            format.format(vipExpireDate?.times(1000))
        } catch (e: Exception) {
            format.format(System.currentTimeMillis())
        }
         expireView.text = "会员到期时间："+ date


        // A vipGrade of 0 shows the expired badge and hides the expiry text set above; any other
        // grade shows the active badge and the date.
        if (SpStorage.getInstance().getInt("vipGrade",0) == 0) {
            viewDataBinding!!.vipBadgeView.setImageResource(R.mipmap.ic_badge_vip_expired)
            viewDataBinding!!.expireView.visibility = View.GONE
        } else {
            viewDataBinding!!.vipBadgeView.setImageResource(R.mipmap.ic_badge_vip)
            viewDataBinding!!.expireView.visibility = View.VISIBLE
        }

        // Only a vipType of 8 hides both membership rows; every other value, including the default
        // 0, shows them.
        if (vipType == 8) {
            viewDataBinding!!.vipRow.visibility = View.GONE
            viewDataBinding!!.vipRowExtra.visibility = View.GONE
        } else {
            viewDataBinding!!.vipRow.visibility = View.VISIBLE
            viewDataBinding!!.vipRowExtra.visibility = View.VISIBLE
        }

    }


    /**
     * Sends the code first and then attaches fresh observers. A jhmStatus emission shows a success
     * toast, reloads the user message through the view model and dismisses the given dialog. A
     * messageEvent string is shown as a toast and leaves the dialog open for another try.
     */
    private fun submitJhmCode(jhmcode: String, dialog: Dialog) {

        viewModel!!.submitJhmCode(jhmcode)
        // Only the latest dialog's observers stay.
        viewModel!!.jhmStatus.removeObservers(viewLifecycleOwner)
        viewModel!!.messageEvent.removeObservers(viewLifecycleOwner)
        viewModel!!.jhmStatus.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "激活成功", Toast.LENGTH_SHORT).show()
            viewModel!!.selectUserMessgae()
            dialog.dismiss()
        }

        viewModel!!.messageEvent.observe(viewLifecycleOwner,
            MessageEvent.MessageObserver<String> { info ->
                Toast.makeText(requireContext(), info, Toast.LENGTH_SHORT).show()
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData(savedInstanceState: Bundle?) {
        // Registers this fragment as the click listener for each row handled in onClick, except
        // nicknameView, which selectUserMsg wires only when no name is stored; the profile fetch
        // starts last.
        viewDataBinding!!.vipRowExtra.setOnClickListener(this)



        viewDataBinding!!.serviceRow.setOnClickListener(this)
        viewDataBinding!!.courseRow.setOnClickListener(this)
        viewDataBinding!!.materialRow.setOnClickListener(this)
        viewDataBinding!!.curriculumRow.setOnClickListener(this)
        viewDataBinding!!.settingRow.setOnClickListener(this)
        viewDataBinding!!.shareRow.setOnClickListener(this)
        viewDataBinding!!.vipRow.setOnClickListener(this)
        viewDataBinding!!.praiseRow.setOnClickListener(this)
        viewDataBinding!!.activationRow.setOnClickListener(this)

        selectUserInfo()

    }

    @SuppressLint("UseRequireInsteadOfGet", "ResourceType")
    override fun onClick(v: View?) {
        // Each branch matches an id registered in initData or selectUserMsg; a null view throws
        // here.
        when (v!!.id) {

            R.id.service_row -> Navigator().open(
                requireContext(),
                ServiceActivity::class.java
            )
            R.id.course_row -> Navigator().open(
                getContext()!!,
                CourseActivity::class.java
            )
            // The material and curriculum rows open the same CurriculumActivity and differ only in
            // the purchaseType string placed in the bundle.
            R.id.material_row -> {
                val bundle = Bundle()
                bundle.putString("purchaseType","素材")
                Navigator().openWithBundle(getContext()!!, CurriculumActivity::class.java, bundle)
            }
            R.id.curriculum_row -> {
                val bundle = Bundle()
                bundle.putString("purchaseType","课程")
                Navigator().openWithBundle(getContext()!!, CurriculumActivity::class.java, bundle)
            }
            R.id.setting_row -> Navigator().open(
                getContext()!!,
                SettingActivity::class.java
            )
            R.id.share_row -> {
                // The launcher icon is read as a raw stream and decoded into the share thumbnail;
                // the stream is closed only after ShareHelper.share returns.
                val bmp = resources.openRawResource(R.mipmap.ic_launcher)
                ShareHelper.share(
                    context,
                    R.string.app_name,
                    "http://data.invite.example/h5/invite/index1.html",
                    "闪电素材",
                    "",
                    BitmapFactory.decodeStream(bmp)
                )
                bmp.close()
            }

            R.id.vip_row -> Navigator().open(
                getContext()!!,
                MemberActivity::class.java
            )

            R.id.vip_row_extra -> Navigator().open(
                getContext()!!,
                MemberActivity::class.java
            )

            R.id.praise_row -> {

                val v =
                    LayoutInflater.from(activity!!).inflate(R.layout.praise_main, null, false)
                val praiseDialog: CenterDialog =
                    CenterDialog(activity!!, v, CenterDialog.Position.CENTER,
                        )
                // With auto-dismiss and outside-touch cancel turned off, the dialog closes only
                // through its own views: close_iv dismisses it, and praise_tv is handled by
                // PraiseClickListener.
                praiseDialog.setAutoDismiss(false)
                praiseDialog.setCanceledOnTouchOutside(false)
                praiseDialog.show()
                val praiseTv =
                    praiseDialog.findViewById<TextView>(R.id.praise_tv)
                praiseTv.setOnClickListener(PraiseClickListener(activity!!, praiseDialog))
                val closeIv =
                    praiseDialog.findViewById<ImageView>(R.id.close_iv)
                closeIv.setOnClickListener(DismissListener(praiseDialog))

            }

            R.id.activation_row -> {
                // The activation dialog is built inside the block handed to requireLogin.
                Navigator().requireLogin(requireContext()) {
                    // ActivationClickListener receives this callback, which hands the entered code
                    // and the open dialog to submitJhmCode so that a success can dismiss that
                    // exact dialog.
                    val onClickListener: (String, Dialog) -> Unit = { code, dialog -> submitJhmCode(code, dialog) }
                    val ctx = requireContext()
                    val viewRoot = LayoutInflater.from(ctx).inflate(R.layout.activation_main, null, false)
                    val activationBinding = ActivationBinding.bind(viewRoot)
                    val cd = ActivationDialog(ctx, activationBinding.root, ActivationDialog.Position.CENTER)
                    cd.setAutoDismiss(false)
                    cd.setCanceledOnTouchOutside(false)
                    cd.show()
                    // Setting the input type after show overrides whatever the layout declares for
                    // the code field.
                    activationBinding.codeInput.inputType =InputType.TYPE_CLASS_TEXT
                    activationBinding.submitButton.setOnClickListener(
                        ActivationClickListener(activationBinding, ctx, onClickListener, cd)
                    )
                } }

            // Tapping the placeholder user name only asks for login
            R.id.nickname_view -> Navigator().requireLogin(requireContext()) {}



        }


    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onResume() {
        super.onResume()
        // Redraws from SpStorage on every resume, picking up any values written there since the
        // last render.
        selectUserMsg()
    }


    fun selectUserInfo() {
        // The observer runs for each profile the view model emits. It stores every field, sets
        // logonWeChar to true and re-renders, so these keys are the only source selectUserMsg
        // reads.
        viewModel!!.selectUserInfo().observe(this){ userInfo->

                SpStorage.getInstance()!!.put("logonWeChar",true)
                SpStorage.getInstance()!!.put("userName", userInfo.getNickName())
                SpStorage.getInstance()!!.put("userIcon",userInfo.getHeadUrl())
                SpStorage.getInstance()!!.put("token",userInfo.getToken())
                SpStorage.getInstance()!!.put("userId",userInfo.getUserId())
                SpStorage.getInstance()!!.put("vipGrade",userInfo.getVipGrade())
                SpStorage.getInstance()!!.put("vipType", userInfo.getRank())
                SpStorage.getInstance()!!.put("vipExpireDate", userInfo.getVipExpireDate())

                selectUserMsg()

        }
    }




}

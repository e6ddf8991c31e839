/*
 * A settings page fragment that fills two list views from JSON item arrays and sends each row's
 * setup and taps to private methods chosen by name. bindList builds rows through JsonAdapter; for
 * each row, Units.dispatch calls "apply" plus the item's method value to fill it, and a tap calls
 * "click" plus that value, so those values must match the private function names. ma is set only
 * in show, so show must run before any handler that reads it. applyVersion adds url and state to
 * the version row's tag Json, and clickVersion checks state.
 */
package com.ralvinia.weight.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ralvinia.commonlib.FeedBackActivity
import com.ralvinia.commonlib.ICPActivity
import com.ralvinia.weight.R
import com.ralvinia.weight.activity.MainActivity
import com.ralvinia.weight.databinding.FragmentMeBinding

import java.util.ArrayList

import v0.Analytics
import v0.Common
import v0.Json
import v0.JsonAdapter

import w0.RulerDialog

import y0.Page

import b1.Profile

import p0.Links
import p0.Storage

import z0.Units

class MeFragment : Fragment() ,Page{

    private lateinit var ma: MainActivity
    /**
     * 布局
     */
    private lateinit var binding: FragmentMeBinding
    /**
     * 初始化组件
     */
    private fun initView(){

    }
    /**
     * 事件
     */
    private fun initEvent(){
        binding.btnIcp.setOnClickListener { openICP() }
    }
    /**
     * 按方法名调用 apply/click 方法的目标
     */
    private lateinit var fragment: Fragment
    /**
     * 初始化数据
     */
    private fun initData(){
        bindList(binding.lvListSetting, Common.loadJsonList(R.array.b))

        bindList(binding.lvListCommon,Common.loadJsonList(R.array.a))
        Analytics.track(Analytics.Event.Actshow, "me")
    }

    override fun show(main: MainActivity) {
        ma = main
    }
    override fun hide() {

    }

    fun reload(json: Json) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentMeBinding.inflate(inflater,container,false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initData, because binding the lists dispatches against fragment and
        // reading the lateinit earlier would throw.
        fragment = this
        initView()
        initEvent()
        initData()
    }

    private fun bindList(list: ListView, arrayList: ArrayList<Json>) {
        list.adapter = JsonAdapter(arrayList) { view, json ->
            Common.context().run {
                (view ?: View.inflate(this, R.layout.w, null)).apply {
                    tag = json
                    // Hidden first so a recycled view does not keep the image that applyVersion
                    // may have made visible for another row.
                    findViewById<ImageView>(R.id.y).visibility = View.GONE
                    findViewById<TextView>(R.id.Q0).text = json.getString("title")
                    var flag = json.getInt("flag")
                    // Positions 0 and 1 of flag pick the visibility of image s and text u0
                    // respectively, each as VISIBLE or GONE.
                    findViewById<ImageView>(R.id.s).visibility = Common.select(Common.bit(flag, 0), View.VISIBLE, View.GONE)
                    findViewById<TextView>(R.id.u0).visibility = Common.select(Common.bit(flag, 1), View.VISIBLE, View.GONE)
                    // Runs on every bind, including rebinds of recycled views, so each apply
                    // method must give the same result when repeated.
                    Units.dispatch(fragment, "apply" + json.getString("method"), this)
                    setOnClickListener {
                        val item = it.tag as Json
                        // When Common.hasSetting reports view_setting_item, taps are ignored and
                        // no click method runs.
                        if (Common.hasSetting("view_setting_item")) return@setOnClickListener
                        Units.dispatch(fragment, "click" + item.getString("method"), this)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun applyVersion(view: View, json: Json) {
        view.findViewById<TextView>(R.id.u0).text = "V"+Common.versionName()
        var storage = Storage.open()
        // Only state 1 reveals image y on the version row.
        if (storage.getInt("state")==1){
            view.findViewById<ImageView>(R.id.y).visibility=View.VISIBLE
        }
        (view.tag as Json).apply {
            put("url",storage.getString("url"))
            put("state",storage.getInt("state"))
        }
        // Storage is opened for the reads above and closed here, so every read must come before
        // this call.
        Storage.close()
    }

    private fun clickAgreement(view: View, json: Json) {
        Analytics.track(Analytics.Event.Click, "setting_agreement")
        Links.openAgreement(Units.baseUrl())
    }

    private fun clickFeedBack(view: View, json: Json) {
        Common.context().apply {
            this@MeFragment.startActivity(Intent(this, FeedBackActivity::class.java))
            Analytics.track(Analytics.Event.Click, "setting_feedback")
        }
    }

    private fun clickPrivacy(view: View, json: Json) {
        Analytics.track(Analytics.Event.Click, "setting_privacy")
        Links.openPrivacy(Units.baseUrl())
    }

    private fun applyTargetWeight(view: View, json: Json) {
        view.findViewById<TextView>(R.id.u0).text =
            Units.formatWeight(Units.toDisplay(Profile.targetWeight()))
    }

    private fun clickTargetWeight(view: View, json: Json) {
        val value = Units.toDisplay(Profile.targetWeight())
        // The callback reads rvalue in display units and converts it with toStored before saving;
        // the label is then re-read from Profile, so it shows the stored value.
        RulerDialog(ma, false) {
            Profile.setTargetWeight(Units.toStored(it.getFloat("rvalue")))
            view.findViewById<TextView>(R.id.u0).text =
                Units.formatWeight(Units.toDisplay(Profile.targetWeight()))
        }.apply {
            valueText = Units.formatWeight(value)
            title = Common.string(R.string.r)
            ruler.let {
                // The ruler starts at the current displayed target and runs from 30 to 220 in
                // steps of 0.1; the last argument is false here but true for the height ruler.
                it.configure(value, 30f, 220f, 0.1f, false)
                it.setOnValueChangeListener { value->
                    valueText = Units.formatWeight(value)
                }
            }
        }
    }

    private fun applyHeight(view: View, json: Json) {
        view.findViewById<TextView>(R.id.u0).text = Units.formatHeight(Profile.height().toFloat())
    }

    private fun clickHeight(view: View, json: Json) {
        val value = Profile.height().toFloat()
        RulerDialog(ma, false) {
            // Height is stored as an int, so rvalue is read with getInt to match the ruler's whole
            // steps of 1 from 80 to 250.
            Profile.setHeight(it.getInt("rvalue"))
            view.findViewById<TextView>(R.id.u0).text = Units.formatHeight(Profile.height().toFloat())
        }.apply {
            valueText = Units.formatHeight(value)
            title = Common.string(R.string.q)
            ruler.let {
                it.configure(value, 80f, 250f, 1f, true)
                it.setOnValueChangeListener { next -> valueText = Units.formatHeight(next) }
            }
        }
    }

    private fun clickVersion(view: View, json: Json) {
        Analytics.track(Analytics.Event.Click, "setting_update")
        Analytics.flush()
        // A message is shown only when the state copied into the tag by applyVersion is 0.
        if (json.getInt("state")==0){
            Common.showMessage(Common.string(R.string.s))
        }
    }
    private fun openICP(){
        // Uses ma as the context, so show must have run before the ICP button is tapped.
        val intent = Intent(ma, ICPActivity::class.java)
        intent.putExtra("icpnum",Common.string(R.string.o))
        startActivity(intent)
    }


}

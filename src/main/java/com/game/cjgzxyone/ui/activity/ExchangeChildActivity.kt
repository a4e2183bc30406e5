/*
 * Shows one goods item, lets the user choose a quantity and a delivery address, and sends an
 * exchange request after the user confirms. initParam sets goodsId and exchangeName from the
 * launch bundle. initView then asks for the user's address and the goods details, and those
 * replies fill the page and set userAddressId and unitPrice. An address picked later in
 * AddressActivity comes back through sharedViewModel and replaces the first one. exchangeCount is
 * shared by the plus and minus buttons and a text watcher, and the watcher recomputes the totals.
 * The save button checks its inputs, then opens the confirm dialog, whose confirm button runs
 * requestExchange.
 */
package com.game.cjgzxyone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.game.core.R
import com.game.cjgzxyone.bean.AddressItemBean
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.ExChangeItemBean
import com.game.cjgzxyone.bean.ExchangeBean
import com.game.cjgzxyone.databinding.FragmentExchangeBinding
import com.game.cjgzxyone.gromore.AdSwitch
import com.game.cjgzxyone.gromore.insert.AdInsertUtils
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.AdTracker
import com.game.app.utils.DialogHelper
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.aes.AesUtils.aesEncrypt
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.observe
import com.tiamosu.fly.ext.click
import com.tiamosu.fly.integration.gson.GsonFactory

class ExchangeChildActivity : BaseActivity() {

    /**
     * Keys for the launch bundle that initParam reads; EXCHANGE_FRAGMENT_KEY is instead passed to
     * AddressActivity to tell it which screen opened it.
     */
    companion object{
        //兑换页面进入携带的参数Key
        const val EXCHANGE_FRAGMENT_KEY = "EXCHANGE_FRAGMENT"
        const val EXCHANGE_ID_KEY = "EXCHANGE_ID"
        const val EXCHANGE_NAME_KEY = "EXCHANGE_NAME"
    }

    /**
     * Built by calling toString on the bundle's int id, so an id of 12 becomes "12"; both the
     * goods-detail request and the exchange request use it.
     */
    private var goodsId: String? = null //商品id
    private var exchangeName: String? = null //商品名
    private var userInfo: UserInfo? = null //用户信息
    /**
     * Set both by the address-list reply and by the shared address observer, so whichever arrives
     * last wins; the save button stops while it is empty.
     */
    private var userAddressId: String? = null //地址ID
    /**
     * Filled from exchange_value once the goods details arrive; until then, totals computed by the
     * text watcher come out as zero.
     */
    private var unitPrice = 0.00 //商品单价
    private val dataBinding: FragmentExchangeBinding by viewDataBinding {}  //binding
    /**
     * The buttons write a new value into the number field, and the watcher parses it back from the
     * text, so the field's content is what finally sets this count.
     */
    private var exchangeCount = 1 //兑换数量
    private val adInsert by lazy { AdInsertUtils() }

    override fun initEvent() {
        dataBinding.exchangeFragmentBtnBack.click{
            finish()
        }

        // Both address rows open the same picker and pass the current address id; the chosen
        // address returns through sharedViewModel and is handled in createObserver.
        dataBinding.exchangeFragmentRlAddressEmpty.click{
            val intent=Intent(this,AddressActivity::class.java)
            val bundle=Bundle()
            bundle.putString(AddressActivity.ADDRESS_FROM_KEY, EXCHANGE_FRAGMENT_KEY)
            bundle.putString(AddressActivity.USER_ADDRESS_ID_KEY, userAddressId)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        dataBinding.exchangeFragmentRlAddressSelect.click{
            val intent=Intent(this,AddressActivity::class.java)
            val bundle=Bundle()
            bundle.putString(AddressActivity.ADDRESS_FROM_KEY, EXCHANGE_FRAGMENT_KEY)
            bundle.putString(AddressActivity.USER_ADDRESS_ID_KEY, userAddressId)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Checks run in order and only the first failing one shows a tip; the other handlers keep
        // the count at 1 or more, so the zero branch is reached only when "0" is typed into the
        // field.
        dataBinding.exchangeFragmentBtnSave.click{
            when {
                StringUtils.isEmpty(goodsId) -> {
                    PopTip.show("商品不存在")
                }
                StringUtils.isEmpty(userAddressId) -> {
                    PopTip.show("请选择收货地址")
                }
                exchangeCount==0 -> {
                    PopTip.show("请选择兑换数量")
                }
                else ->
                    showExchangeDialog()
            }
        }

        dataBinding.exchangeFragmentLessNumber.click{
            // The lower bound is 1: at 1 a tip is shown and the count does not change.
            if (exchangeCount<=1)
                PopTip.show("不能再减啦")
            else{
                exchangeCount -= 1
                // setText fires the watcher below, which updates the count label and both totals;
                // setSelection puts the cursor after the new digits.
                dataBinding.exchangeFragmentNumber.setText(exchangeCount.toString())
                dataBinding.exchangeFragmentNumber.setSelection(dataBinding.exchangeFragmentNumber.text.length)
            }
        }

        dataBinding.exchangeFragmentNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: with unitPrice 2.5 and the text "4", exchangeCount becomes 4, the label
            // reads "共4件" and both price fields read "￥10.0".
            override fun afterTextChanged(editable: Editable?) {
                if (dataBinding.exchangeFragmentNumber.text.isNotEmpty()) {
                    exchangeCount = Integer.parseInt(dataBinding.exchangeFragmentNumber.text.toString())
                    dataBinding.countText.text = "共${dataBinding.exchangeFragmentNumber.text}件"
                    // The total is unitPrice times the count, rounded to cents, e.g. 2.5 × 3
                    // gives "￥7.5" and 0.1 × 3 gives "￥0.3".
                    val total = Math.round(unitPrice * exchangeCount * 100) / 100.0
                    dataBinding.exchangeFragmentPrice.text = "￥${total}"
                    dataBinding.exchangeFragmentTotalPrice.text = "￥${total}"
                }else {
                    exchangeCount=1
                    dataBinding.countText.text = "共${exchangeCount}件"
                    dataBinding.exchangeFragmentPrice.text = "￥${unitPrice}"
                    dataBinding.exchangeFragmentTotalPrice.text = "￥${unitPrice}"
                }
            }

        })

        dataBinding.exchangeFragmentAddNumber.click{
            // The check runs before the increment, so from 999 one more tap reaches 1000, and only
            // then are further taps blocked.
            if (exchangeCount>999)
                PopTip.show("不能再加啦")
            else{
                exchangeCount += 1
                dataBinding.exchangeFragmentNumber.setText(exchangeCount.toString())
                dataBinding.exchangeFragmentNumber.setSelection(dataBinding.exchangeFragmentNumber.text.length)
            }
        }
    }

    override fun initParam(bundle: Bundle?) {
        // getInt gives 0 when the key is absent from a non-null bundle.
        goodsId=bundle?.getInt(EXCHANGE_ID_KEY).toString()
        exchangeName=bundle?.getString(EXCHANGE_NAME_KEY)
    }

    override fun createObserver() {
        // Replaces the address from requestAddressList with the one chosen in AddressActivity;
        // even a null address hides the empty row and shows blank fields.
        observe(sharedViewModel.getAddressData()) { address ->
            userAddressId = address?.id
            dataBinding.exchangeFragmentRlAddressSelect.visibility=View.VISIBLE
            dataBinding.exchangeFragmentRlAddressEmpty.visibility=View.GONE
            dataBinding.exchangeFragmentReceiveName.text=address?.receive_name
            dataBinding.exchangeFragmentReceiveTel.text=address?.receive_tel
            dataBinding.exchangeFragmentReceiveAddress.text=address?.receive_address
            // The default badge appears only when default_status is 1.
            dataBinding.exchangeFragmentIsDefault.visibility= if (address?.default_status==1) View.VISIBLE else View.GONE
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_exchange)
    }

    override fun initView(view: View?) {
        //状态栏填充
        fillStatus(dataBinding.exchangeFragmentTop)
        // requestGoodsInfo below reads goodsId, which initParam has set; the two request replies
        // may arrive in either order.
        userInfo = UserManager.getUserInfo()

        //请求地址列表
        requestAddressList()
        //获取商品详情
        requestGoodsInfo()
    }

    private fun initAdInsert() {
        // Returns at once when ads are disabled. Once the ad is closed, the confirm dialog opens
        // and another ad is preloaded if none is ready.
        if (!AdSwitch.isAdEnabled()) return
        //设置插屏广告监听
        adInsert.setListeners(
            closeListener = {
                //关闭之后继续兑换
                showExchangeDialog()
                //关闭之后预加载广告
                if (!adInsert.isAdReady()) {
                    adInsert.preload()
                }
            })
        adInsert.load(this)
        // A preload is started only when load has left no ad ready.
        if (!adInsert.isAdReady()) {
            adInsert.preload()
        }
    }

    /**
     * 获取地址列表
     */
    private fun requestAddressList() {
        // The reply's data is parsed as a single AddressItemBean; a failed reply or a code other
        // than 200 shows the empty row that leads to the picker.
        DataRepository.instance.queryAddress(stringCallback {
            onSuccess {
                if (it.isSuccess&&it.code==200){
                    val bean: AddressItemBean? = Gson().fromJson(it.data,
                        object : TypeToken<AddressItemBean>(){}.type )
                    userAddressId = bean?.id
                    dataBinding.exchangeFragmentRlAddressSelect.visibility=View.VISIBLE
                    dataBinding.exchangeFragmentRlAddressEmpty.visibility=View.GONE
                    dataBinding.exchangeFragmentReceiveName.text=bean?.receive_name
                    dataBinding.exchangeFragmentReceiveTel.text=bean?.receive_tel
                    dataBinding.exchangeFragmentReceiveAddress.text=bean?.receive_address
                    dataBinding.exchangeFragmentIsDefault.visibility=if (bean?.default_status==1) View.VISIBLE else View.GONE
                }else{
                    dataBinding.exchangeFragmentRlAddressSelect.visibility=View.GONE
                    dataBinding.exchangeFragmentRlAddressEmpty.visibility=View.VISIBLE
                }
            }
        })
    }

    /**
     * 展示兑换对话框
     */
    private fun showExchangeDialog() {
        // Only the confirm button sends the request; its lambda starts requestExchange and then
        // returns true.
        DialogHelper.showConfirmDialog(this, "提示", "确认要进行兑换吗?兑换成功后金币将无法退回", "那算了", "确定兑换"){
            requestExchange()
            true
        }
    }

    /**
     * 兑换商品
     */
    private fun requestExchange() {
        // The null checks repeat the save button's checks so that the values can be used here
        // without null errors.
        if (goodsId!=null&&userAddressId!=null) {
            // The request body is an ExchangeBean serialized with fastjson, AES-encrypted with
            // AesUtils.VIPARA, and wrapped in an AesBean that is serialized again.
            val exchangeJson = JSON.toJSONString(ExchangeBean(goodsId!!,userAddressId!!,exchangeCount))
            val body = JSON.toJSONString(AesBean(aesEncrypt(exchangeJson, AesUtils.VIPARA)))
            DataRepository.instance.exchangeGoods(body, "516", stringCallback {
                onSuccess {
                    if (it.isSuccess){
                        // A non-empty server message is shown instead of the default text; the
                        // payment is tracked either way, and a failed reply shows its message.
                        if (it.msg.isNotEmpty())
                            ToastUtils.showLong(it.msg)
                        else{
                            ToastUtils.showLong("申请兑换成功\n平台审核后会进行发货，请耐心等待")
                        }
                        //跟踪支付事件
                        AdTracker.trackPayment(
                            itemType = "gift",
                            itemName = exchangeName!!,
                            itemId = goodsId!!,
                            quantity = exchangeCount,
                            payType = "wechat",
                            currency = "￥",
                            isSuccess = true,
                            amount = 1
                        )
                    } else ToastUtils.showLong(it.msg)
                }
            })
        }
    }

    /**
     * 获取商品详情
     */
    private fun requestGoodsInfo(){
        // An empty id stops here with a tip, so no request is made and unitPrice stays at 0.0.
        if (StringUtils.isEmpty(goodsId)){
            PopTip.show("暂无商品id")
            return
        }
        DataRepository.instance.getGoodsInfo(goodsId!!, stringCallback {
            onSuccess {
                if (it.isSuccess) {
                    // Parsing uses the Gson from GsonFactory; null data or a parse error makes the
                    // elvis return leave onSuccess before any view is touched.
                    val bean: ExChangeItemBean? = it.data?.let { data ->
                        try {
                            GsonFactory.getGson()
                                .fromJson<ExChangeItemBean>(data, object : TypeToken<ExChangeItemBean>() {}.type)
                        } catch (e: Exception) {
                            // A reply without goods, or one that fails to parse, leaves the page
                            // as it is rather than crashing inside the callback.
                            e.printStackTrace()
                            null
                        }
                    } ?: return@onSuccess
                    dataBinding.exchangeFragmentName.text = bean?.name
                    dataBinding.exchangeFragmentContent.text = bean?.content
                    // Both price fields show the unit price until the quantity changes, and then
                    // the watcher rewrites them.
                    dataBinding.exchangeFragmentPrice.text = "¥${bean?.exchange_value}"
                    dataBinding.exchangeFragmentTotalPrice.text = "¥${bean?.exchange_value}"
                    dataBinding.exchangeFragmentImage.loadImage(bean?.image_url)
                    // From here on, the watcher multiplies this value by the count.
                    unitPrice=bean?.exchange_value!!
                }
            }
        })
    }
}

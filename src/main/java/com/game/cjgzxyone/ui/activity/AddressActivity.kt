/*
 * Shows the user's shipping addresses and lets them add one through a form laid over the list. The
 * list is fetched when data initialises and again after each successful save. When the page was
 * opened with the exchange page's key in ADDRESS_FROM, tapping a row writes that address to the
 * shared view model and closes the page; from anywhere else taps do nothing. addBinding doubles as
 * the flag for whether the add form is showing, which showAddForm, hideAddForm and onBackPressed
 * all rely on.
 */
package com.game.cjgzxyone.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.setItemClickListener
import com.tornebex.common.ext.setupRecyclerView
import com.tornebex.common.ext.stringCallback
import com.game.core.R
import com.game.cjgzxyone.bean.AddressBean
import com.game.cjgzxyone.bean.AddressItemBean
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.databinding.FragmentAddressBinding
import com.game.cjgzxyone.databinding.FragmentChildAddressBinding
import com.game.cjgzxyone.ui.adapter.AddressAdapter
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.click
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 收货地址：地址列表与新增地址；从兑换页进入时，点击地址即选中它并返回兑换页
 */
class AddressActivity : BaseActivity() {

    companion object {
        //进入页面携带的参数Key
        const val ADDRESS_FROM_KEY = "ADDRESS_FROM"
        const val USER_ADDRESS_ID_KEY = "USER_ADDRESS_ID"
    }

    private val dataBinding: FragmentAddressBinding by viewDataBinding {}  //binding
    private val addressAdapter by lazy { AddressAdapter() }
    private var addressFrom: String? = null //来源页面
    private var addBinding: FragmentChildAddressBinding? = null //新增地址表单，显示时不为空

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_address)

    override fun initParam(bundle: Bundle?) {
        addressFrom = bundle?.getString(ADDRESS_FROM_KEY)
        // The passed-in address id marks the matching row as selected in the adapter.
        addressAdapter.selectedId = bundle?.getString(USER_ADDRESS_ID_KEY)
    }

    override fun initView(rootView: View?) {
        //状态栏填充
        fillStatus(dataBinding.top)
        dataBinding.recyclerView.setupRecyclerView(adapter = addressAdapter)
    }

    override fun initEvent() {
        dataBinding.ivBack.click {
            finish()
        }

        dataBinding.btnAdd.click {
            showAddForm()
        }

        addressAdapter.setItemClickListener { adapter, _, position ->
            // Only the exchange page picks an address; opened from the profile the list is just shown.
            if (addressFrom == ExchangeChildActivity.EXCHANGE_FRAGMENT_KEY) {
                val item = adapter.getItem(position)
                // The tapped item is copied into an AddressBean and set on the shared view model's
                // address data before finish() is called.
                sharedViewModel.getAddressData().value = AddressBean(
                    item.id, item.receive_name, item.receive_tel, item.receive_address, item.default_status
                )
                finish()
            }
        }
    }

    override fun initData() {
        //请求地址列表
        requestAddressList()
    }

    /**
     * 获取地址列表
     */
    private fun requestAddressList() {
        DataRepository.instance.getAddresses(stringCallback {
            onSuccess {
                // A failed response, null data or JSON that Gson cannot parse all end up as a null
                // list.
                val list: List<AddressItemBean>? = if (it.isSuccess) it.data?.let { data ->
                    try {
                        GsonFactory.getGson()
                            .fromJson<List<AddressItemBean>>(data, object : TypeToken<List<AddressItemBean>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else null
                addressAdapter.setList(list)
                // Null and empty are treated alike: both show the empty view and hide the list.
                val empty = list.isNullOrEmpty()
                dataBinding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
                dataBinding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * 展示新增地址表单（盖在列表之上）
     */
    private fun showAddForm() {
        // A second tap while the form is open is ignored, so forms are never stacked.
        if (addBinding != null) return
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Inflated without attaching, then added last to the content frame so it draws above the
        // list.
        val binding = FragmentChildAddressBinding.inflate(layoutInflater, content, false)
        fillStatus(binding.top)
        binding.ivBack.click {
            hideAddForm()
        }
        binding.btnSave.click {
            requestAddAddress(binding)
        }
        content.addView(binding.root)
        addBinding = binding
    }

    private fun hideAddForm() {
        // Clearing addBinding lets showAddForm run again and lets the back key close the page
        // again.
        addBinding?.let { findViewById<ViewGroup>(android.R.id.content).removeView(it.root) }
        addBinding = null
    }

    /**
     * 新增地址：收货人、电话、地址、是否默认，加密后提交；成功后关闭表单并刷新列表
     */
    private fun requestAddAddress(binding: FragmentChildAddressBinding) {
        // Inputs are only trimmed and no check is made here; empty fields are sent as empty
        // strings.
        val address = AddressBean(
            receive_name = binding.etName.text.toString().trim(),
            receive_tel = binding.etTel.text.toString().trim(),
            receive_address = binding.etAddress.text.toString().trim(),
            default_status = if (binding.cbDefault.isChecked) 1 else 0
        )
        val addressJson = JSON.toJSONString(address)
        // The address JSON is AES-encrypted and wrapped in an AesBean, and that wrapper's JSON is
        // the request body.
        val body = JSON.toJSONString(AesBean(AesUtils.aesEncrypt(addressJson, AesUtils.VIPARA)))
        DataRepository.instance.addAddress(body, "516", stringCallback {
            onSuccess {
                showToast(it.msg)
                // On failure the form stays open with its input, and only the toast shows the
                // server message.
                if (it.isSuccess) {
                    hideAddForm()
                    requestAddressList()
                }
            }
        })
    }

    /**
     * 表单打开时返回键先关闭表单
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (addBinding != null) hideAddForm() else super.onBackPressed()
    }
}

/*
 * Turns layout resource ids into typed binding objects for 41 layouts of this module, and turns
 * root-view tags back into resource ids. getDataBinder looks the resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1 to 41. It switches on that number, checks
 * the root view's tag and builds the matching binding class. getLayoutId goes the other way
 * through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. Each layout must appear in the constant list, both lookup tables and the switch,
 * or lookups for it fail in one direction.
 */
package com.game.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.cjgzxyone.databinding.ActivityCodeBindingImpl;
import com.game.cjgzxyone.databinding.ActivityExchangeBindingImpl;
import com.game.cjgzxyone.databinding.ActivityForgetPwdBindingImpl;
import com.game.cjgzxyone.databinding.ActivityFullGameBindingImpl;
import com.game.cjgzxyone.databinding.ActivityGameBindingImpl;
import com.game.cjgzxyone.databinding.ActivityHomeBindingImpl;
import com.game.cjgzxyone.databinding.ActivityInviteBindingImpl;
import com.game.cjgzxyone.databinding.ActivityLaunchBindingImpl;
import com.game.cjgzxyone.databinding.ActivityRegisterBindingImpl;
import com.game.cjgzxyone.databinding.ActivityServiceBindingImpl;
import com.game.cjgzxyone.databinding.ActivityWheelBindingImpl;
import com.game.cjgzxyone.databinding.ActivityWxloginBindingImpl;
import com.game.cjgzxyone.databinding.DialogCoinBindingImpl;
import com.game.cjgzxyone.databinding.DialogConfirmBindingImpl;
import com.game.cjgzxyone.databinding.DialogGiftBindingImpl;
import com.game.cjgzxyone.databinding.DialogLandscapeCoinBindingImpl;
import com.game.cjgzxyone.databinding.DialogLoginBindingImpl;
import com.game.cjgzxyone.databinding.DialogModifypwdBindingImpl;
import com.game.cjgzxyone.databinding.DialogNextTimeBindingImpl;
import com.game.cjgzxyone.databinding.DialogPrivacyBindingImpl;
import com.game.cjgzxyone.databinding.DialogPwdloginBindingImpl;
import com.game.cjgzxyone.databinding.DialogRealNameBindingImpl;
import com.game.cjgzxyone.databinding.DialogReviveBindingImpl;
import com.game.cjgzxyone.databinding.DialogWheelRewardBindingImpl;
import com.game.cjgzxyone.databinding.FragmentAddressBindingImpl;
import com.game.cjgzxyone.databinding.FragmentAppinfoBindingImpl;
import com.game.cjgzxyone.databinding.FragmentChildAddressBindingImpl;
import com.game.cjgzxyone.databinding.FragmentDevelopBindingImpl;
import com.game.cjgzxyone.databinding.FragmentErrorBindingImpl;
import com.game.cjgzxyone.databinding.FragmentExchangeBindingImpl;
import com.game.cjgzxyone.databinding.FragmentGameBindingImpl;
import com.game.cjgzxyone.databinding.FragmentHomeBindingImpl;
import com.game.cjgzxyone.databinding.FragmentItemBindingImpl;
import com.game.cjgzxyone.databinding.FragmentLoginBindingImpl;
import com.game.cjgzxyone.databinding.FragmentMyBindingImpl;
import com.game.cjgzxyone.databinding.FragmentRegisterBindingImpl;
import com.game.cjgzxyone.databinding.ItemAddressBindingImpl;
import com.game.cjgzxyone.databinding.ItemDevelopBindingImpl;
import com.game.cjgzxyone.databinding.ItemExchangeBindingImpl;
import com.game.cjgzxyone.databinding.ItemExchangeMyBindingImpl;
import com.game.cjgzxyone.databinding.ItemInviteListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts not listed here give null from getDataBinder and 0 from getLayoutId, with no error. A
 * listed layout whose view is untagged or wrongly tagged throws instead, so "not handled here"
 * stays distinct from "handled but malformed".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key. A 0 therefore
   * means "not one of this module's layouts", so every constant must stay positive and distinct to
   * keep the switch unambiguous.
   */
  public static final int LAYOUT_ACTIVITY_CODE = 1;

  public static final int LAYOUT_ACTIVITY_EXCHANGE = 2;

  public static final int LAYOUT_ACTIVITY_FORGET_PWD = 3;

  public static final int LAYOUT_ACTIVITY_FULL_GAME = 4;

  public static final int LAYOUT_ACTIVITY_GAME = 5;

  public static final int LAYOUT_ACTIVITY_HOME = 6;

  public static final int LAYOUT_ACTIVITY_INVITE = 7;

  public static final int LAYOUT_ACTIVITY_LAUNCH = 8;

  public static final int LAYOUT_ACTIVITY_REGISTER = 9;

  public static final int LAYOUT_ACTIVITY_SERVICE = 10;

  public static final int LAYOUT_ACTIVITY_WHEEL = 11;

  public static final int LAYOUT_ACTIVITY_WXLOGIN = 12;

  /**
   * The numbering is grouped by layout kind: activities 1 to 12, dialogs 13 to 24, fragments 25 to
   * 36 and list items 37 to 41. The lookups only depend on each value being positive and unique.
   */
  public static final int LAYOUT_DIALOG_COIN = 13;

  public static final int LAYOUT_DIALOG_CONFIRM = 14;

  public static final int LAYOUT_DIALOG_GIFT = 15;

  public static final int LAYOUT_DIALOG_LANDSCAPECOIN = 16;

  public static final int LAYOUT_DIALOG_LOGIN = 17;

  public static final int LAYOUT_DIALOG_MODIFYPWD = 18;

  public static final int LAYOUT_DIALOG_NEXTTIME = 19;

  public static final int LAYOUT_DIALOG_PRIVACY = 20;

  public static final int LAYOUT_DIALOG_PWDLOGIN = 21;

  public static final int LAYOUT_DIALOG_REALNAME = 22;

  public static final int LAYOUT_DIALOG_REVIVE = 23;

  public static final int LAYOUT_DIALOG_WHEELREWARD = 24;

  public static final int LAYOUT_FRAGMENT_ADDRESS = 25;

  public static final int LAYOUT_FRAGMENT_APPINFO = 26;

  public static final int LAYOUT_FRAGMENT_CHILDADDRESS = 27;

  public static final int LAYOUT_FRAGMENT_DEVELOP = 28;

  public static final int LAYOUT_FRAGMENT_ERROR = 29;

  public static final int LAYOUT_FRAGMENT_EXCHANGE = 30;

  public static final int LAYOUT_FRAGMENT_GAME = 31;

  public static final int LAYOUT_FRAGMENT_HOME = 32;

  public static final int LAYOUT_FRAGMENT_ITEM = 33;

  public static final int LAYOUT_FRAGMENT_LOGIN = 34;

  public static final int LAYOUT_FRAGMENT_MY = 35;

  public static final int LAYOUT_FRAGMENT_REGISTER = 36;

  public static final int LAYOUT_ITEM_ADDRESS = 37;

  public static final int LAYOUT_ITEM_DEVELOP = 38;

  public static final int LAYOUT_ITEM_EXCHANGE = 39;

  public static final int LAYOUT_ITEM_EXCHANGEMY = 40;

  /**
   * The highest constant, 41, equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys and the number of put calls in each.
   */
  public static final int LAYOUT_ITEM_INVITELIST = 41;

  /**
   * Keyed by the app's R.layout resource id and valued by the local constant. It is filled once in
   * the static block below when the class loads, and the methods here only read it afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs a resource id with its constant. A layout missing here is never reached in
    // the switch, even if its case exists, because the lookup returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITY_CODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, LAYOUT_ACTIVITY_EXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITY_FORGET_PWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_game, LAYOUT_ACTIVITY_FULL_GAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITY_GAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITY_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITY_INVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITY_LAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITY_REGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITY_SERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wheel, LAYOUT_ACTIVITY_WHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxlogin, LAYOUT_ACTIVITY_WXLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin, LAYOUT_DIALOG_COIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOG_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOG_GIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_landscape_coin, LAYOUT_DIALOG_LANDSCAPECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOG_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modifypwd, LAYOUT_DIALOG_MODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_next_time, LAYOUT_DIALOG_NEXTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOG_PRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pwdlogin, LAYOUT_DIALOG_PWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name, LAYOUT_DIALOG_REALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_revive, LAYOUT_DIALOG_REVIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel_reward, LAYOUT_DIALOG_WHEELREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENT_ADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appinfo, LAYOUT_FRAGMENT_APPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_address, LAYOUT_FRAGMENT_CHILDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_develop, LAYOUT_FRAGMENT_DEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENT_ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, LAYOUT_FRAGMENT_EXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENT_GAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item, LAYOUT_FRAGMENT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENT_MY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENT_REGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEM_ADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_develop, LAYOUT_ITEM_DEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange, LAYOUT_ITEM_EXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_my, LAYOUT_ITEM_EXCHANGEMY);
    // The last put closes the table at 41 entries, ending with LAYOUT_ITEM_INVITELIST.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_list, LAYOUT_ITEM_INVITELIST);
  }

  /**
   * Returns the four mappers that handle binding layouts and variable names from other modules;
   * the first comes from the data binding library's base adapters. A new list is built on every
   * call, sized for exactly these four entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tornebex.common.DataBinderMapperImpl());
    result.add(new com.tiamosu.fly.DataBinderMapperImpl());
    result.add(new com.tiamosu.navigation.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root form. Passing R.layout.dialog_coin maps to 13 and selects the LAYOUT_DIALOG_COIN
   * case. If the view's tag is "layout/dialog_coin_0", it returns a new DialogCoinBindingImpl
   * wrapping that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table, such as a layout from another module, comes back as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means one of this module's layouts. A 0 skips the whole block, including
    // the tag check, and falls through to return null.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is checked. It must name the same layout that the resource id
      // selected.
      final Object tag = view.getTag();
      // A known layout with an untagged root counts as an error, not as an unknown layout, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<name>_0", build that
      // layout's binding on a match, and otherwise throw IllegalArgumentException quoting the tag
      // received. No case falls through, because each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_CODE: {
          // equals is called on the string literal, so a tag that is not a String fails the match
          // and reaches the throw.
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          // A mismatch means the view's tag names a different layout than layoutId, for example a
          // "layout/activity_home_0" tag passed with R.layout.activity_code.
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FORGET_PWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FULL_GAME: {
          if ("layout/activity_full_game_0".equals(tag)) {
            return new ActivityFullGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME: {
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_HOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_INVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WHEEL: {
          if ("layout/activity_wheel_0".equals(tag)) {
            return new ActivityWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WXLOGIN: {
          if ("layout/activity_wxlogin_0".equals(tag)) {
            return new ActivityWxloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_COIN: {
          if ("layout/dialog_coin_0".equals(tag)) {
            return new DialogCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_GIFT: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LANDSCAPECOIN: {
          // The tag keeps every underscore of the resource name dialog_landscape_coin, while the
          // constant name LAYOUT_DIALOG_LANDSCAPECOIN drops one. Only the tag string has to match
          // the resource name.
          if ("layout/dialog_landscape_coin_0".equals(tag)) {
            return new DialogLandscapeCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_landscape_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_MODIFYPWD: {
          if ("layout/dialog_modifypwd_0".equals(tag)) {
            return new DialogModifypwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modifypwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_NEXTTIME: {
          if ("layout/dialog_next_time_0".equals(tag)) {
            return new DialogNextTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_next_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PWDLOGIN: {
          if ("layout/dialog_pwdlogin_0".equals(tag)) {
            return new DialogPwdloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pwdlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_REALNAME: {
          if ("layout/dialog_real_name_0".equals(tag)) {
            return new DialogRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_REVIVE: {
          if ("layout/dialog_revive_0".equals(tag)) {
            return new DialogReviveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_revive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_WHEELREWARD: {
          if ("layout/dialog_wheel_reward_0".equals(tag)) {
            return new DialogWheelRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wheel_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_APPINFO: {
          if ("layout/fragment_appinfo_0".equals(tag)) {
            return new FragmentAppinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CHILDADDRESS: {
          if ("layout/fragment_child_address_0".equals(tag)) {
            return new FragmentChildAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DEVELOP: {
          if ("layout/fragment_develop_0".equals(tag)) {
            return new FragmentDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new FragmentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EXCHANGE: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new FragmentExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_GAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ITEM: {
          if ("layout/fragment_item_0".equals(tag)) {
            return new FragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_REGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DEVELOP: {
          if ("layout/item_develop_0".equals(tag)) {
            return new ItemDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXCHANGE: {
          if ("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXCHANGEMY: {
          if ("layout/item_exchange_my_0".equals(tag)) {
            return new ItemExchangeMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_my is invalid. Received: " + tag);
        }
        // The last case uses local number 41. A new layout's case goes after it with the next free
        // constant.
        case  LAYOUT_ITEM_INVITELIST: {
          if ("layout/item_invite_list_0".equals(tag)) {
            return new ItemInviteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of this module's layouts, since every matched
    // case returns or throws. Null here means this mapper has no binding for the id.
    return null;
  }

  /**
   * Reverse of getDataBinder: a root tag such as "layout/fragment_home_0" yields
   * R.layout.fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the value this class uses throughout for "not found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary returns 0 instead of unboxing a null Integer, which would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: ids 0 and 1 give "_all" and "viewModel". Any other id
   * gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Form for a layout given as several root views. Every path ends in null or an exception, so for
   * the 41 layouts here the only effect is the tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null here, before reading views[0] could throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The first view's tag is required only for a known layout. Unknown ids skip the check and go
    // straight to null.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached after a successful tag check, so callers get null from this overload for every
    // layout in this module.
    return null;
  }

  /**
   * Public static holder for the tag-to-resource table. Its map is built the first time the class
   * itself is used, not when the outer mapper loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to an R.layout id. The keys are the same strings that getDataBinder's
     * cases compare against, so the two must be edited together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Every key has the form "layout/" + resource name + "_0". There are 41 entries, one per
      // local constant.
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      sKeys.put("layout/activity_exchange_0", R.layout.activity_exchange);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_full_game_0", R.layout.activity_full_game);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_wheel_0", R.layout.activity_wheel);
      sKeys.put("layout/activity_wxlogin_0", R.layout.activity_wxlogin);
      sKeys.put("layout/dialog_coin_0", R.layout.dialog_coin);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_gift_0", R.layout.dialog_gift);
      sKeys.put("layout/dialog_landscape_coin_0", R.layout.dialog_landscape_coin);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_modifypwd_0", R.layout.dialog_modifypwd);
      sKeys.put("layout/dialog_next_time_0", R.layout.dialog_next_time);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_pwdlogin_0", R.layout.dialog_pwdlogin);
      sKeys.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
      sKeys.put("layout/dialog_revive_0", R.layout.dialog_revive);
      sKeys.put("layout/dialog_wheel_reward_0", R.layout.dialog_wheel_reward);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_appinfo_0", R.layout.fragment_appinfo);
      sKeys.put("layout/fragment_child_address_0", R.layout.fragment_child_address);
      sKeys.put("layout/fragment_develop_0", R.layout.fragment_develop);
      sKeys.put("layout/fragment_error_0", R.layout.fragment_error);
      sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_item_0", R.layout.fragment_item);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_develop_0", R.layout.item_develop);
      sKeys.put("layout/item_exchange_0", R.layout.item_exchange);
      sKeys.put("layout/item_exchange_my_0", R.layout.item_exchange_my);
      sKeys.put("layout/item_invite_list_0", R.layout.item_invite_list);
    }

    /**
     * The private constructor keeps this holder from being instantiated; it exists only to carry
     * the static map.
     */
    private InnerLayoutIdLookup() {
    }
  }

  /**
   * Id-to-name table for binding variables, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys 0 and 1 equal DataBindingIds.ALL and DataBindingIds.VIEW_MODEL, and those constants
      // must stay in step with this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    /**
     * Not instantiable, like InnerLayoutIdLookup.
     */
    private InnerBrLookup() {
    }
  }
}

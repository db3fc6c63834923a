/*
 * Inflates or wraps the fragment_main layout and exposes its buttons, text and image views,
 * containers, RecyclerView, SwipeRefreshLayout and two custom views as typed final fields. Both
 * inflate overloads end in bind. bind looks up each view by id in a fixed sequence and stops at
 * the first one absent, throwing with that id's resource name. Only when all lookups succeed does
 * bind call the private constructor, so a returned instance never holds a null view. The class
 * only locates views; it sets no text, listeners, adapters or visibility.
 */
package com.zenravan.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.bing.view.BatteryView;
import com.smart.bing.view.ResizableImageView;
import com.zenravan.ring.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor. An instance keeps the references
   * from one inflated tree and never looks them up again, so views added or replaced later are not
   * reflected here.
   */
  public final RelativeLayout batteryProLayout;

  /**
   * bindLayout and the other container fields are only located; this class never shows or hides
   * them, so visibility is left to whoever holds the binding.
   */
  public final LinearLayout bindLayout;

  public final Button btAddDevice;

  /**
   * btnMainBind and btnMainUnbind are separate required Buttons. Removing either from the layout
   * makes bind throw even if the other is present.
   */
  public final Button btnMainBind;

  public final Button btnMainUnbind;

  public final TextView doctorBy;

  public final TextView doctorDec;

  public final ImageView doctorIcon;

  public final RelativeLayout doctorLayout;

  /**
   * Typed ImageView, so the layout view with id doctor_lock must be an ImageView or a subclass, or
   * the cast in bind fails.
   */
  public final ImageView doctorLock;

  public final TextView doctorName;

  public final TextView healthSellerDec;

  public final ImageView healthSellerIcon;

  public final RelativeLayout healthSellerLayout;

  public final TextView healthSellerName;

  public final TextView healthSellerPrice;

  /**
   * Required like its siblings: bind throws if health_seller_tips is absent, whether or not the
   * other health_seller views are present.
   */
  public final TextView healthSellerTips;

  public final TextView healthToMall;

  public final ImageView ivDeviceIcon;

  public final LinearLayout llDescription;

  public final LinearLayout noVipLayout;

  public final TextView openVip;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it; both are left
   * to the caller.
   */
  public final RecyclerView recyclerView;

  /**
   * Only located here: bind attaches no refresh listener to the SwipeRefreshLayout.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final RelativeLayout rlAddDevice;

  public final LinearLayout rlHasDevice;

  public final ImageView suggestDoctorView;

  public final TextView summaryDec;

  public final Button test;

  /**
   * A ResizableImageView from com.smart.bing.view. The view with id to_report must be that class
   * or a subclass.
   */
  public final ResizableImageView toReport;

  public final TextView tvAddDevice;

  public final TextView tvBattery;

  public final TextView tvConnectStatus;

  public final TextView tvDate;

  /**
   * Despite the tv prefix, this holds a BatteryView, and the next field holds a ProgressBar.
   * Changing either view's class in the layout requires the matching type change here and in bind.
   */
  public final BatteryView tvDeviceBattery;

  public final ProgressBar tvDeviceBatteryPro;

  public final TextView tvDeviceName;

  public final TextView tvShowMac;

  public final LinearLayout vipLayout;

  public final TextView vipTime;

  public final TextView vipType;

  /**
   * Private, so instances come only from bind after each argument has been checked non-null. The
   * argument order in bind's call must match this parameter list exactly, since many neighbouring
   * parameters share a type.
   */
  private FragmentMainBinding(LinearLayout rootView, RelativeLayout batteryProLayout,
      LinearLayout bindLayout, Button btAddDevice, Button btnMainBind, Button btnMainUnbind,
      TextView doctorBy, TextView doctorDec, ImageView doctorIcon, RelativeLayout doctorLayout,
      ImageView doctorLock, TextView doctorName, TextView healthSellerDec,
      ImageView healthSellerIcon, RelativeLayout healthSellerLayout, TextView healthSellerName,
      TextView healthSellerPrice, TextView healthSellerTips, TextView healthToMall,
      ImageView ivDeviceIcon, LinearLayout llDescription, LinearLayout noVipLayout, TextView openVip,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, RelativeLayout rlAddDevice,
      LinearLayout rlHasDevice, ImageView suggestDoctorView, TextView summaryDec, Button test,
      ResizableImageView toReport, TextView tvAddDevice, TextView tvBattery,
      TextView tvConnectStatus, TextView tvDate, BatteryView tvDeviceBattery,
      ProgressBar tvDeviceBatteryPro, TextView tvDeviceName, TextView tvShowMac,
      LinearLayout vipLayout, TextView vipTime, TextView vipType) {
    this.rootView = rootView;
    this.batteryProLayout = batteryProLayout;
    this.bindLayout = bindLayout;
    this.btAddDevice = btAddDevice;
    this.btnMainBind = btnMainBind;
    this.btnMainUnbind = btnMainUnbind;
    this.doctorBy = doctorBy;
    this.doctorDec = doctorDec;
    this.doctorIcon = doctorIcon;
    this.doctorLayout = doctorLayout;
    this.doctorLock = doctorLock;
    this.doctorName = doctorName;
    this.healthSellerDec = healthSellerDec;
    this.healthSellerIcon = healthSellerIcon;
    this.healthSellerLayout = healthSellerLayout;
    this.healthSellerName = healthSellerName;
    this.healthSellerPrice = healthSellerPrice;
    this.healthSellerTips = healthSellerTips;
    this.healthToMall = healthToMall;
    this.ivDeviceIcon = ivDeviceIcon;
    this.llDescription = llDescription;
    this.noVipLayout = noVipLayout;
    this.openVip = openVip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlAddDevice = rlAddDevice;
    this.rlHasDevice = rlHasDevice;
    this.suggestDoctorView = suggestDoctorView;
    this.summaryDec = summaryDec;
    this.test = test;
    this.toReport = toReport;
    this.tvAddDevice = tvAddDevice;
    this.tvBattery = tvBattery;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDate = tvDate;
    this.tvDeviceBattery = tvDeviceBattery;
    this.tvDeviceBatteryPro = tvDeviceBatteryPro;
    this.tvDeviceName = tvDeviceName;
    this.tvShowMac = tvShowMac;
    this.vipLayout = vipLayout;
    this.vipTime = vipTime;
    this.vipType = vipType;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes attachToRoot false, so inflate returns the layout's own root. When a
    // parent is given, it supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException. The attach
    // happens before bind, so a failing bind leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the sequence below and the method stops at the first one absent. When
   * several are absent, only the earliest in this sequence is reported.
   */
  public static FragmentMainBinding bind(View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id lives outside the labelled block so the id that failed survives the break and can be
    // named afterwards.
    missingId: {
      id = R.id.battery_pro_layout;
      // findChildViewById searches beneath rootView, not rootView itself. The generic result is
      // cast to RelativeLayout at this assignment, so a view of another class under this id throws
      // ClassCastException rather than reaching the resource-name message.
      RelativeLayout batteryProLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryProLayout == null) {
        break missingId;
      }

      id = R.id.bind_layout;
      LinearLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.bt_add_device;
      Button btAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btAddDevice == null) {
        break missingId;
      }

      id = R.id.btn_main_bind;
      Button btnMainBind = ViewBindings.findChildViewById(rootView, id);
      if (btnMainBind == null) {
        break missingId;
      }

      id = R.id.btn_main_unbind;
      Button btnMainUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnMainUnbind == null) {
        break missingId;
      }

      id = R.id.doctor_by;
      TextView doctorBy = ViewBindings.findChildViewById(rootView, id);
      if (doctorBy == null) {
        break missingId;
      }

      id = R.id.doctor_dec;
      TextView doctorDec = ViewBindings.findChildViewById(rootView, id);
      if (doctorDec == null) {
        break missingId;
      }

      id = R.id.doctor_icon;
      ImageView doctorIcon = ViewBindings.findChildViewById(rootView, id);
      if (doctorIcon == null) {
        break missingId;
      }

      id = R.id.doctor_layout;
      RelativeLayout doctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorLayout == null) {
        break missingId;
      }

      id = R.id.doctor_lock;
      ImageView doctorLock = ViewBindings.findChildViewById(rootView, id);
      if (doctorLock == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.health_seller_dec;
      TextView healthSellerDec = ViewBindings.findChildViewById(rootView, id);
      if (healthSellerDec == null) {
        break missingId;
      }

      id = R.id.health_seller_icon;
      ImageView healthSellerIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthSellerIcon == null) {
        break missingId;
      }

      id = R.id.health_seller_layout;
      RelativeLayout healthSellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthSellerLayout == null) {
        break missingId;
      }

      id = R.id.health_seller_name;
      TextView healthSellerName = ViewBindings.findChildViewById(rootView, id);
      if (healthSellerName == null) {
        break missingId;
      }

      // The id entry is health_seller_Price with a capital P. Resource names are case-sensitive,
      // so the layout must use exactly this spelling.
      id = R.id.health_seller_Price;
      TextView healthSellerPrice = ViewBindings.findChildViewById(rootView, id);
      if (healthSellerPrice == null) {
        break missingId;
      }

      id = R.id.health_seller_tips;
      TextView healthSellerTips = ViewBindings.findChildViewById(rootView, id);
      if (healthSellerTips == null) {
        break missingId;
      }

      id = R.id.health_to_mall;
      TextView healthToMall = ViewBindings.findChildViewById(rootView, id);
      if (healthToMall == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      // The entry is noVip_Layout in mixed case, and renaming it in the layout must be matched
      // here.
      id = R.id.noVip_Layout;
      LinearLayout noVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipLayout == null) {
        break missingId;
      }

      id = R.id.open_vip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The entry refreshLayout is camel case, unlike most ids here, and must match the layout
      // exactly.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      id = R.id.rl_has_device;
      LinearLayout rlHasDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlHasDevice == null) {
        break missingId;
      }

      id = R.id.suggest_doctor_view;
      ImageView suggestDoctorView = ViewBindings.findChildViewById(rootView, id);
      if (suggestDoctorView == null) {
        break missingId;
      }

      id = R.id.summary_dec;
      TextView summaryDec = ViewBindings.findChildViewById(rootView, id);
      if (summaryDec == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.to_report;
      ResizableImageView toReport = ViewBindings.findChildViewById(rootView, id);
      if (toReport == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_battery;
      // The cast to BatteryView happens at this assignment, so the layout must declare that class
      // or a subclass under tv_device_battery.
      BatteryView tvDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBattery == null) {
        break missingId;
      }

      id = R.id.tv_device_battery_pro;
      ProgressBar tvDeviceBatteryPro = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBatteryPro == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_show_mac;
      TextView tvShowMac = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMac == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.vip_type;
      TextView vipType = ViewBindings.findChildViewById(rootView, id);
      if (vipType == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root cast to LinearLayout
      // happens here, after all child checks.
      return new FragmentMainBinding((LinearLayout) rootView, batteryProLayout, bindLayout,
          btAddDevice, btnMainBind, btnMainUnbind, doctorBy, doctorDec, doctorIcon, doctorLayout,
          doctorLock, doctorName, healthSellerDec, healthSellerIcon, healthSellerLayout,
          healthSellerName, healthSellerPrice, healthSellerTips, healthToMall, ivDeviceIcon,
          llDescription, noVipLayout, openVip, recyclerView, refreshLayout, rlAddDevice,
          rlHasDevice, suggestDoctorView, summaryDec, test, toReport, tvAddDevice, tvBattery,
          tvConnectStatus, tvDate, tvDeviceBattery, tvDeviceBatteryPro, tvDeviceName, tvShowMac,
          vipLayout, vipTime, vipType);
    }
    // Example: if each view up to doctor_lock is found but doctor_name is not, id still equals
    // R.id.doctor_name, and getResourceName gives its package:id/doctor_name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the call either yields a fully populated instance or
    // throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

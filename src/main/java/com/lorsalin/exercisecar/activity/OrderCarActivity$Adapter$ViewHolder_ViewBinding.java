/*
 * Looks up each view of an order-car page by id, stores it into the matching field of the
 * adapter's ViewHolder, and clears those fields again on unbind. The constructor must run first,
 * with the page's root view as source. Utils.findRequiredViewAsType throws if an id is missing or
 * the view is not the requested type, and its message names the quoted field. unbind() may run
 * only once: it drops the target reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.lorsalin.exercisecar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsalin.exercisecar.R;

public class OrderCarActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set in the constructor and reset to null by unbind(),
   * which uses that null to detect a repeated call.
   */
  private OrderCarActivity.Adapter.ViewHolder target;

  /**
   * Runs on the UI thread when ViewHolder(View) calls ButterKnife.bind(this, view), with that view
   * as source.
   */
  @UiThread
  public OrderCarActivity$Adapter$ViewHolder_ViewBinding(OrderCarActivity.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ten battery views form the segment bar that setCapacity colors one by one, so all ten
    // ids must exist in the item layout.
    target.battery1 = Utils.findRequiredViewAsType(source, R.id.battery1, "field 'battery1'", TextView.class);
    target.battery2 = Utils.findRequiredViewAsType(source, R.id.battery2, "field 'battery2'", TextView.class);
    target.battery3 = Utils.findRequiredViewAsType(source, R.id.battery3, "field 'battery3'", TextView.class);
    target.battery4 = Utils.findRequiredViewAsType(source, R.id.battery4, "field 'battery4'", TextView.class);
    target.battery5 = Utils.findRequiredViewAsType(source, R.id.battery5, "field 'battery5'", TextView.class);
    target.battery6 = Utils.findRequiredViewAsType(source, R.id.battery6, "field 'battery6'", TextView.class);
    target.battery7 = Utils.findRequiredViewAsType(source, R.id.battery7, "field 'battery7'", TextView.class);
    target.battery8 = Utils.findRequiredViewAsType(source, R.id.battery8, "field 'battery8'", TextView.class);
    target.battery9 = Utils.findRequiredViewAsType(source, R.id.battery9, "field 'battery9'", TextView.class);
    target.battery10 = Utils.findRequiredViewAsType(source, R.id.battery10, "field 'battery10'", TextView.class);
    target.electricQuantityTxt = Utils.findRequiredViewAsType(source, R.id.electric_quantity_txt, "field 'electricQuantityTxt'", TextView.class);
    target.carPriceTxt = Utils.findRequiredViewAsType(source, R.id.car_price_txt, "field 'carPriceTxt'", TextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.carNoTxt = Utils.findRequiredViewAsType(source, R.id.car_no_txt, "field 'carNoTxt'", TextView.class);
    target.carNameTxt = Utils.findRequiredViewAsType(source, R.id.car_name_txt, "field 'carNameTxt'", TextView.class);
    target.carDateTxt = Utils.findRequiredViewAsType(source, R.id.car_date_txt, "field 'carDateTxt'", TextView.class);
    target.carTimeTxt = Utils.findRequiredViewAsType(source, R.id.car_time_txt, "field 'carTimeTxt'", TextView.class);
    target.carChangeTxt = Utils.findRequiredViewAsType(source, R.id.car_change_txt, "field 'carChangeTxt'", TextView.class);
    target.carAddressTxt = Utils.findRequiredViewAsType(source, R.id.car_address_txt, "field 'carAddressTxt'", TextView.class);
    target.carDistanceTxt = Utils.findRequiredViewAsType(source, R.id.car_distance_txt, "field 'carDistanceTxt'", TextView.class);
    target.zhe_txt = Utils.findRequiredViewAsType(source, R.id.zhe_txt, "field 'zhe_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCarActivity.Adapter.ViewHolder target = this.target;
    // Reading into a local first lets the check and the clearing use one snapshot. A second unbind
    // finds null here and throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer refers to the page's views.
    target.battery1 = null;
    target.battery2 = null;
    target.battery3 = null;
    target.battery4 = null;
    target.battery5 = null;
    target.battery6 = null;
    target.battery7 = null;
    target.battery8 = null;
    target.battery9 = null;
    target.battery10 = null;
    target.electricQuantityTxt = null;
    target.carPriceTxt = null;
    target.carImg = null;
    target.carNoTxt = null;
    target.carNameTxt = null;
    target.carDateTxt = null;
    target.carTimeTxt = null;
    target.carChangeTxt = null;
    target.carAddressTxt = null;
    target.carDistanceTxt = null;
    target.zhe_txt = null;
  }
}

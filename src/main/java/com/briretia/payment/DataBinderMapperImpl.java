/*
 * Maps this module's six data-binding layouts to their binding classes for the data binding
 * runtime. A layout resource id is first turned into a small local constant through layoutIds. The
 * view's root tag must then equal the expected tag string before the matching binding is built.
 * getLayoutId does the reverse lookup, from tag to resource id, through the InnerLayoutIdLookup
 * table. collectDependencies returns the mappers of four other modules.
 */
package com.briretia.payment;

import app.payment.binding.BindCardFormBinding;
import app.payment.binding.BankAccountFormBinding;
import binding.CardFormBinding;
import app.payment.binding.CardItemBinding;
import app.payment.binding.EmptyStateFragmentBinding;
import app.payment.binding.PaymentMethodEmptyBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBASEADDPAYMENTMETHOD = 1;

  private static final int LAYOUT_ACTIVITYBASEMANAGEMETHODPAYMENT = 2;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 3;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHODMULTITYPE = 4;

  private static final int LAYOUT_LAYOUTBINDBANKACCOUNTFORM = 5;

  private static final int LAYOUT_LAYOUTBINDCARDFORM = 6;

  /**
   * Maps a resource id to a local constant; the capacity of 6 matches the six entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.activity_base_add_payment_method, LAYOUT_ACTIVITYBASEADDPAYMENTMETHOD);
    layoutIds.put(R.layout.activity_base_manage_method_payment, LAYOUT_ACTIVITYBASEMANAGEMETHODPAYMENT);
    layoutIds.put(R.layout.activity_payment_method, LAYOUT_ACTIVITYPAYMENTMETHOD);
    layoutIds.put(R.layout.activity_payment_method_multi_type, LAYOUT_ACTIVITYPAYMENTMETHODMULTITYPE);
    layoutIds.put(R.layout.layout_bind_bank_account_form, LAYOUT_LAYOUTBINDBANKACCOUNTFORM);
    layoutIds.put(R.layout.layout_bind_card_form, LAYOUT_LAYOUTBINDCARDFORM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briretia.commonbiz.DataBinderMapperImpl());
    result.add(new com.briretia.core.DataBinderMapperImpl());
    result.add(new com.briretia.flowengine.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered here yields 0, which skips the tag check and reaches the final null
    // return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout without a root tag cannot be matched to a binding, so it fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYBASEADDPAYMENTMETHOD: {
            // Only the exact tag string is accepted; any other value, such as a _1 suffix, throws
            // below.
            if("layout/activity_base_add_payment_method_0".equals(tag)) {
              return new BindCardFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_base_add_payment_method is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYBASEMANAGEMETHODPAYMENT: {
            if("layout/activity_base_manage_method_payment_0".equals(tag)) {
              return new CardItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_base_manage_method_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
            if("layout/activity_payment_method_0".equals(tag)) {
              return new PaymentMethodEmptyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAYMENTMETHODMULTITYPE: {
            if("layout/activity_payment_method_multi_type_0".equals(tag)) {
              return new EmptyStateFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_payment_method_multi_type is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBINDBANKACCOUNTFORM: {
            if("layout/layout_bind_bank_account_form_0".equals(tag)) {
              return new BankAccountFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_bind_bank_account_form is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTBINDCARDFORM: {
            if("layout/layout_bind_card_form_0".equals(tag)) {
              return new CardFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_bind_card_form is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only for layout ids missing from layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup takes place.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // There are no cases here, so a tagged registered layout falls through to the null return.
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, which is mapped to 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The table sits in a nested class, so Java initializes it only on first access, in getLayoutId.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * The capacity of 6 matches the six tags registered below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_base_add_payment_method_0", com.briretia.payment.R.layout.activity_base_add_payment_method);
      sKeys.put("layout/activity_base_manage_method_payment_0", com.briretia.payment.R.layout.activity_base_manage_method_payment);
      sKeys.put("layout/activity_payment_method_0", com.briretia.payment.R.layout.activity_payment_method);
      sKeys.put("layout/activity_payment_method_multi_type_0", com.briretia.payment.R.layout.activity_payment_method_multi_type);
      sKeys.put("layout/layout_bind_bank_account_form_0", com.briretia.payment.R.layout.layout_bind_bank_account_form);
      sKeys.put("layout/layout_bind_card_form_0", com.briretia.payment.R.layout.layout_bind_card_form);
    }
  }
}

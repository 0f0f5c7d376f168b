/*
 * Binds a payment-creation layout to a CreatePaymentViewModel. Seven LiveData values from the
 * model drive the amount field's text and colour, an error line and its colour, a divider colour,
 * a merchant logo and name, and the submit button's enabled state. Each LiveData change sets one
 * bit in a dirty mask. The framework then calls executeBindings, which snapshots and clears the
 * mask and updates only the views whose bits are set. Edits in the amount field flow the other
 * way: an inverse listener writes the text into the model's amount LiveData, and a text watcher
 * and a focus listener forward events to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.BR;
import androidx.appcompat.content.res.AppCompatResources;

import com.briretia.commonbiz.R;
import com.briretia.commonbiz.network.GlobalConfig;
import com.briretia.commonbiz.network.MerchantInfo;
import com.briretia.core.network.vo.Resource;
import com.briretia.paylater.moudle.payment.create.CreatePaymentViewModel;
import com.briretia.paylater.utils.CurrencyUtils;
import com.briretia.paylater.utils.ImageViewUtilsKt;

/**
 * Dirty mask layout used throughout: bits 0x1 to 0x40 stand for the seven LiveData fields
 * registered under local ids 0 to 6, in the order black text colour, error text, enabled, amount,
 * line colour, gray text colour and payment data. Bit 0x80 means the view model itself changed,
 * and 0x100 means everything was invalidated. Every view mask below includes 0x180, so either of
 * the top two bits refreshes every view.
 */
public class CreatePaymentBinding2 extends CreatePaymentBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions, with their fixed slots in the bindings
     * array; the remaining slots hold the root and the views that carry bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_background, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.iv_clear, 11);
        // Each slot number must match the index the private constructor reads; for example,
        // toolbar at slot 9 becomes the CustomizedToolbar argument.
        sViewsWithIds.put(R.id.ivInterestTip, 12);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    /**
     * Slot 3 is not passed to the superclass, so this class keeps it itself; executeBindings
     * writes the currency symbol into it.
     */
    private final android.widget.TextView titleText;
    // listeners
    private AmountTextWatcher amountWatcher;
    /**
     * Both listener objects are created on the first bind that has a view model and are reused
     * afterwards; later binds only swap the model reference inside them.
     */
    private FocusChangeListener focusListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountTextAttrChanged = new  InverseBindingListener() {
        // Called through the text watcher installed in executeBindings each time the amount
        // field's text changes, which completes the two-way binding.
        @Override
        public void onChange() {
            // Writes the edited amount text back into the view model
            java.lang.String amountStr = TextViewBindingAdapter.getTextString(amountInput);
            CreatePaymentViewModel model = mViewModel;
            // A null view model or a null amount LiveData turns the edit into a no-op instead of
            // throwing; the field keeps what the user typed.
            if (model != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> amountData = model.getAmount();
                if (amountData != null) {
                    // Setting the value notifies this binding's observer on the amount LiveData
                    // (bit 0x8), which schedules a rebind of the field;
                    // TextViewBindingAdapter.setText then finds identical text and skips the
                    // write, so the round trip does not loop.
                    amountData.setValue(amountStr);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated view tree into a 13-slot array, which the
     * private constructor then unpacks.
     */
    public CreatePaymentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CreatePaymentBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 7 is the number of local observable fields, matching the seven LiveData ids handled
        // in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (com.briretia.core.view.CustomizedToolbar) bindings[9]
            );
        // Clears the layout tag of each mapped view once mapBindings has used it to find the view.
        this.amountInput.setTag(null);
        this.descriptionView.setTag(null);
        this.dividerView.setTag(null);
        this.backIcon.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit and replaces the all-ones start value; because
                // every view mask includes 0x100, the next executeBindings recomputes every value
                // and re-registers every LiveData.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including invalidate-all, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CreatePaymentViewModel ViewModel) {
        // Stored before the dirty bit is set so the rebind reads the new model; a null model is
        // accepted and makes every bound value fall back to null, 0 or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view mask, so switching models refreshes all views and moves
            // each LiveData registration to the new model's objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration; the
        // return value tells the framework whether to request a rebind, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBlackTextColor((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeModelErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeModelEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeModelAmount((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeModelLineColor((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeModelGrayTextColor((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeModelPaymentData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) mark the field dirty; any other property id is
     * ignored and returns false. The six methods below follow the same pattern, each owning one
     * bit from 0x2 to 0x40.
     */
    private boolean onChangeModelBlackTextColor(androidx.lifecycle.LiveData ModelBlackTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorText(androidx.lifecycle.LiveData ModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.lifecycle.LiveData ModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(androidx.lifecycle.LiveData ModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLineColor(androidx.lifecycle.LiveData ModelLineColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGrayTextColor(androidx.lifecycle.LiveData ModelGrayTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * One bit covers both the merchant logo and the merchant name, because both come from the same
     * payment data value.
     */
    private boolean onChangeModelPaymentData(androidx.lifecycle.LiveData ModelPaymentData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass; a model set mid-pass takes effect on the next pass, which
        // setViewModel schedules.
        CreatePaymentViewModel viewModel = this.mViewModel;
        int amountTextColor;
        AmountTextWatcher amountWatcherValue;
        boolean enabled;
        java.lang.String amountText;
        java.lang.Integer lineColor;
        java.lang.String merchantName;
        java.lang.String merchantLogoUrl;
        java.lang.String currencySymbol;
        java.lang.String errorText;
        FocusChangeListener focusListenerValue;
        int descriptionTextColor;
        // 0x1ff is the union of all nine bits; when none is set, every local takes its default and
        // no view block below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a change to the black text colour LiveData leaves mask 0x1. 0x1 & 0x181 is
            // nonzero, so this branch runs, while 0x1 ANDed with every other mask is zero, so only
            // the amount text colour is recomputed and written.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.LiveData<?> modelTextColor;
                if (viewModel != null) {
                    modelTextColor = viewModel.getBlackTextColor();
                } else {
                    modelTextColor = null;
                }
                // Registering under id 0 attaches the observer to this LiveData and detaches it
                // from whatever was registered before, including when the new value is null
                // because there is no model.
                updateLiveDataRegistration(0, modelTextColor);
                // safeUnbox turns a null value, or a missing model, into colour 0.
                amountTextColor = ViewDataBinding.safeUnbox(modelTextColor != null ? (java.lang.Integer) modelTextColor.getValue() : null);
            } else {
                amountTextColor = 0;
            }
            // The listeners and the currency symbol depend only on the model object, not on any
            // LiveData, so they are rebuilt only for bits 0x80 or 0x100; a later change inside the
            // global config is not observed.
            if ((dirtyFlags & 0x180L) != 0) {
                GlobalConfig modelGlobalConfig;
                if (viewModel != null) {
                    AmountTextWatcher watcher = amountWatcher;
                    if (watcher == null) {
                        watcher = new AmountTextWatcher();
                        amountWatcher = watcher;
                    }
                    // setValue swaps the model on the cached watcher and returns that same
                    // instance.
                    amountWatcherValue = watcher.setValue(viewModel);
                    FocusChangeListener listener = focusListener;
                    if (listener == null) {
                        listener = new FocusChangeListener();
                        focusListener = listener;
                    }
                    focusListenerValue = listener.setValue(viewModel);
                    modelGlobalConfig = viewModel.getGlobalConfig();
                } else {
                    amountWatcherValue = null;
                    focusListenerValue = null;
                    modelGlobalConfig = null;
                }
                // CurrencyUtils.currencySymbol receives null when there is no model or no global
                // config.
                currencySymbol = CurrencyUtils.currencySymbol(modelGlobalConfig != null ? modelGlobalConfig.getCurrency() : null);
            } else {
                amountWatcherValue = null;
                focusListenerValue = null;
                currencySymbol = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.LiveData<?> modelErrorText;
                if (viewModel != null) {
                    modelErrorText = viewModel.getErrorText();
                } else {
                    modelErrorText = null;
                }
                updateLiveDataRegistration(1, modelErrorText);
                if (modelErrorText != null) {
                    errorText = (java.lang.String) modelErrorText.getValue();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData<?> modelEnabled;
                if (viewModel != null) {
                    modelEnabled = viewModel.getEnabled();
                } else {
                    modelEnabled = null;
                }
                updateLiveDataRegistration(2, modelEnabled);
                // A null enabled value unboxes to false, so the submit button stays disabled until
                // the model publishes true.
                enabled = ViewDataBinding.safeUnbox(modelEnabled != null ? (java.lang.Boolean) modelEnabled.getValue() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.LiveData<?> modelAmount;
                if (viewModel != null) {
                    modelAmount = viewModel.getAmount();
                } else {
                    modelAmount = null;
                }
                updateLiveDataRegistration(3, modelAmount);
                if (modelAmount != null) {
                    amountText = (java.lang.String) modelAmount.getValue();
                } else {
                    amountText = null;
                }
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.LiveData<?> modelLineColor;
                if (viewModel != null) {
                    modelLineColor = viewModel.getLineColor();
                } else {
                    modelLineColor = null;
                }
                updateLiveDataRegistration(4, modelLineColor);
                if (modelLineColor != null) {
                    lineColor = (java.lang.Integer) modelLineColor.getValue();
                } else {
                    lineColor = null;
                }
            } else {
                lineColor = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.lifecycle.LiveData<?> modelGrayTextColor;
                if (viewModel != null) {
                    modelGrayTextColor = viewModel.getGrayTextColor();
                } else {
                    modelGrayTextColor = null;
                }
                updateLiveDataRegistration(5, modelGrayTextColor);
                descriptionTextColor = ViewDataBinding.safeUnbox(modelGrayTextColor != null ? (java.lang.Integer) modelGrayTextColor.getValue() : null);
            } else {
                descriptionTextColor = 0;
            }
            // Null-safe chain: the LiveData value is read as a Resource, then its data as
            // MerchantInfo; a null at any step blanks both the logo URL and the name.
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.LiveData<?> modelPaymentData;
                if (viewModel != null) {
                    modelPaymentData = viewModel.getPaymentData();
                } else {
                    modelPaymentData = null;
                }
                updateLiveDataRegistration(6, modelPaymentData);
                Resource modelPaymentDataGetValue;
                if (modelPaymentData != null) {
                    modelPaymentDataGetValue = (Resource) modelPaymentData.getValue();
                } else {
                    modelPaymentDataGetValue = null;
                }
                MerchantInfo modelPaymentDataDataGetData;
                if (modelPaymentDataGetValue != null) {
                    modelPaymentDataDataGetData = (MerchantInfo) modelPaymentDataGetValue.getData();
                } else {
                    modelPaymentDataDataGetData = null;
                }
                if (modelPaymentDataDataGetData != null) {
                    merchantLogoUrl = modelPaymentDataDataGetData.getLogoUrl();
                    merchantName = modelPaymentDataDataGetData.getName();
                } else {
                    merchantName = null;
                    merchantLogoUrl = null;
                }
            } else {
                merchantName = null;
                merchantLogoUrl = null;
            }
        } else {
            merchantName = null;
            amountTextColor = 0;
            amountWatcherValue = null;
            descriptionTextColor = 0;
            focusListenerValue = null;
            enabled = false;
            errorText = null;
            currencySymbol = null;
            amountText = null;
            lineColor = null;
            merchantLogoUrl = null;
        }
        // Each write block uses the same mask that guarded the computation of its value, so every
        // value written here was computed in this pass.
        if ((dirtyFlags & 0x180L) != 0) {
            this.amountInput.setOnFocusChangeListener(focusListenerValue);
            // amountTextAttrChanged is always passed, so the write-back to the model stays
            // attached even when there is no model and the watcher argument is null.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, amountWatcherValue, amountTextAttrChanged);
            TextViewBindingAdapter.setText(this.titleText, currencySymbol);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // which avoids resetting it on each write-back from the user's own typing.
            TextViewBindingAdapter.setText(this.amountInput, amountText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.amountInput.setTextColor(amountTextColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, errorText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.descriptionView.setTextColor(descriptionTextColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // A null line colour unboxes to 0, which gives a transparent ColorDrawable.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(lineColor)));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // backIcon is the view that shows the merchant logo; the URL, possibly null, is passed
            // together with the default avatar drawable.
            ImageView logoView = this.backIcon;
            ImageViewUtilsKt.loadRoundedImage(logoView, merchantLogoUrl, Boolean.TRUE, null, null,
                    AppCompatResources.getDrawable(logoView.getContext(), R.drawable.ic_default_avatar), null);
            TextViewBindingAdapter.setText(this.hintText, merchantName);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The enabled state is driven only by the model's enabled LiveData.
            this.submitButton.setEnabled(enabled);
        }
    }
    /**
     * Forwards each after-text-changed event to the model's onAmountChanged. setValue returns null
     * for a null model, so the binding then passes no watcher, and afterTextChanged relies on the
     * model being set.
     */
    public static class AmountTextWatcher implements TextViewBindingAdapter.AfterTextChanged{
        private CreatePaymentViewModel viewModel;
        public AmountTextWatcher setValue(CreatePaymentViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.viewModel.onAmountChanged(editable);
        }
    }
    /**
     * Same pattern for focus changes: the view and the focus flag are forwarded to the model's
     * onFocusChanged, and setValue returns null for a null model.
     */
    public static class FocusChangeListener implements android.view.View.OnFocusChangeListener{
        private CreatePaymentViewModel viewModel;
        public FocusChangeListener setValue(CreatePaymentViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View view,boolean hasFocus) {
            this.viewModel.onFocusChanged(view, hasFocus);
        }
    }
}

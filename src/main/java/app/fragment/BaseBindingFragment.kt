/*
 * Base fragment that joins data-binding support with the NamedFragment contract for its
 * subclasses.
 */
package app.fragment

import androidx.databinding.ViewDataBinding
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment

abstract class BaseBindingFragment<B : ViewDataBinding> : BaseDataBindingFragment<B>(), NamedFragment

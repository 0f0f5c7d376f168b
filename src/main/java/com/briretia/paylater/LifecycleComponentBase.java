/*
 * An abstract ViewModel-scoped type with no body that joins Hilt's ViewModelComponent with the
 * entry point that supplies ViewModel factories, and is marked as generated.
 */
package com.briretia.paylater;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class LifecycleComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}

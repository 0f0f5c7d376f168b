/*
 * Provides a challenge manager by delegating to VersionDialogs.createChallengeManager with the
 * application, the 3DS2 transaction arguments and a coroutine context; checkNotNullFromProvides
 * makes a null result fail immediately.
 */
package app.payments.di;

import android.app.Application;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public abstract class Threeds2TransactionModule implements Factory {
  public static com.stripe.android.stripe3ds2.transaction.m_2 provideChallengeManager(VersionDialogs versionDialogs, Application application, Stripe3ds2TransactionContract.Args args, CoroutineContext context) {
    return Preconditions.checkNotNullFromProvides(versionDialogs.createChallengeManager(application, args, context));
  }
}

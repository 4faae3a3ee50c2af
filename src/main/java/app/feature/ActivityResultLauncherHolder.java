/*
 * Builds, inside a composable call, a launcher holder for an activity result contract. A registry
 * owner comes from the owner local or, when that is null, from a walk down the context wrapper
 * chain, and the method throws when neither gives one. Four objects are kept across calls: a
 * callback holder, a launcher holder, a result lambda and a disposable launcher. Each is rebuilt
 * only when the value read back from the composer equals ComposerEmpty.EMPTY or, for the last two,
 * when an input check reports true.
 */
package app.feature;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.activity.result.contract.ActivityResultContract;
import app.dialer.ui.StringResolver;
import app.functions.SuspendFunction;
import app.launcher.RegistryOwnerLocals;
import app.launcher.ResultCallbackHolder;
import app.launcher.ResultLauncherHolder;
import app.launcher.ResultStrings;
import app.map.ScreenEventLambda;
import app.registry.ResultRegistry;
import app.registry.ResultRegistryOwner;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerKt;
import app.runtime.DisposableLauncher;
import app.runtime.EmptySlot;
import androidx.compose.runtime.MutableState;
import app.runtime.ProvidedLocal;

/**
 * Remembers a launcher for an activity result contract inside a composition,
 * registered with the activity result registry of the nearest owner.
 */
public abstract class ActivityResultLauncherHolder {

  /**
   * Returns the launcher holder object that is stored on first use; the contract, the callback and
   * the registry feed only the lambda and the DisposableLauncher built further down.
   */
  public static final ResultLauncherHolder rememberActivityLauncher(
      ActivityResultContract contract, SuspendFunction callback, Composer composer, int i) {
    composer.b0(-1408504823);
    ComposerKt.R(contract, composer);
    // The result lambda receives the MutableState returned for the callback, not the raw callback
    // itself.
    MutableState currentOnResult = ComposerKt.R(callback, composer);
    // Saved key under which the launcher is registered
    String key = (String) StringResolver.rememberSaved(
        new Object[0],
        null,
        null,
        ResultStrings.LABEL,
        composer,
        3072,
        6);
    ProvidedLocal ownerLocal = RegistryOwnerLocals.OWNER;
    composer.b0(1418020823);
    ResultRegistryOwner owner = (ResultRegistryOwner) composer.l(RegistryOwnerLocals.OWNER);
    // The explicit owner local wins; the context walk runs only when it yields null.
    if (owner == null) {
      // Unwrap the context until a registry owner is found
      Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
      // Example: a wrapper around a wrapper around an owner takes two getBaseContext steps and
      // stops at the owner. A context that is not a ContextWrapper, including null, ends the walk
      // with null even if it implements the owner interface.
      while (true) {
        if (context instanceof ContextWrapper) {
          if (!(context instanceof ResultRegistryOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
            continue;
          }
        } else {
          context = null;
        }
        owner = (ResultRegistryOwner) context;
        break;
      }
    }
    composer.r(false);
    // Null here means both the local and the wrapper walk failed, so no registry can be reached.
    if (owner == null) {
      throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
          .toString());
    }
    ResultRegistry registry = owner.getActivityResultRegistry();
    composer.b0(-1672765924);
    Object resultCallbackHolder = composer.Q();
    EmptySlot emptySl = ComposerEmpty.EMPTY;
    // A fresh ResultCallbackHolder is built only on first use, and the launcher holder below wraps
    // that same callback holder.
    if (resultCallbackHolder == emptySl) {
      resultCallbackHolder = new ResultCallbackHolder();
      composer.k0(resultCallbackHolder);
    }
    ResultCallbackHolder callbackHolder = (ResultCallbackHolder) resultCallbackHolder;
    Object resultLauncherHolder = androidx.fragment.app.x_2.f(-1672765850, composer, false);
    if (resultLauncherHolder == emptySl) {
      resultLauncherHolder = new ResultLauncherHolder(callbackHolder);
      composer.k0(resultLauncherHolder);
    }
    ResultLauncherHolder launcherHolder = (ResultLauncherHolder) resultLauncherHolder;
    composer.r(false);
    composer.b0(-1672765582);
    // Uses | rather than || so that all five composer.g calls run on every pass, whatever the
    // earlier ones return.
    boolean changed = composer.g(callbackHolder) | composer.g(registry) | composer.g(key)
        | composer.g(contract) | composer.g(currentOnResult);
    Object resultCallback = composer.Q();
    // A new ScreenEventLambda gets the callback holder, registry, key, contract, callback state
    // and the constant 2.
    if (changed || resultCallback == emptySl) {
      ScreenEventLambda lambda =
          new ScreenEventLambda(callbackHolder, registry, key, contract, currentOnResult, 2);
      composer.k0(lambda);
      resultCallback = lambda;
    }
    SuspendFunction effect = (SuspendFunction) resultCallback;
    composer.r(false);
    // Only the registry, key and contract are checked here. When just the callback changed, the
    // lambda above is rebuilt, while the stored DisposableLauncher keeps the lambda it was built
    // with.
    boolean keysChanged = composer.g(registry) | composer.g(key) | composer.g(contract);
    Object disposableLauncher = composer.Q();
    if (keysChanged || disposableLauncher == emptySl) {
      disposableLauncher = new DisposableLauncher(effect);
      composer.k0(disposableLauncher);
    }
    DisposableLauncher launcherEffect = (DisposableLauncher) disposableLauncher;
    composer.r(false);
    return launcherHolder;
  }
}

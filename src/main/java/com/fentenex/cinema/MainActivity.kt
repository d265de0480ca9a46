/*
 * Hosts the app's Compose UI in a FragmentActivity that also serves as its own
 * dependency-injection component manager. onCreate installs the splash screen, runs super.onCreate
 * through setupViewModel, turns on edge-to-edge drawing and mounts ScreenRenderer in a
 * ComposeView. The launching intent and every later one are copied into intentState, so composed
 * content can react to them. Lifecycle callbacks send events to a lazily created UpdateViewModel:
 * PipModeChanged on picture-in-picture changes, MpdParser on resume and BackupPayload on stop. The
 * saved-state holder taken during creation is cleared in onDestroy.
 */
package com.fentenex.cinema

import androidx.activity.SystemBarStyle
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.activity.enableEdgeToEdge
import android.graphics.Color

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import androidx.lifecycle.ViewModelStore

import dagger.hilt.internal.GeneratedComponentManager

import androidx.compose.runtime.internal.composableLambdaInstance

import app.lock.ScreenRenderer

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.di.MainActivityCallback
import app.di.ActivityAccessor

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.compose.runtime.Composable


import dagger.hilt.android.internal.managers.SavedStateHandleHolder



import dagger.hilt.android.internal.managers.ActivityComponentManager


import app.navigation.PipModeChanged
import app.navigation.MpdParser
import app.navigation.UpdateViewModel
import app.navigation.BackupPayload



import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf


import androidx.compose.ui.platform.ComposeView

import androidx.savedstate.findViewTreeSavedStateRegistryOwner

import androidx.lifecycle.ViewModelLazy

import java.io.FileDescriptor
import java.io.PrintWriter

class MainActivity : FragmentActivity(), GeneratedComponentManager<Any> {

	/**
	 * Assigned only in setupViewModel, and only when the application implements
	 * GeneratedComponentManager, so it stays null otherwise.
	 */
	var handleHolder: SavedStateHandleHolder? = null

	/**
	 * Volatile so that a manager built under lock inside componentManager is seen fully built by
	 * threads that skip the lock.
	 */
	@Volatile
	var componentManagerInstance: ActivityComponentManager? = null

	/**
	 * Called after super.onUserLeaveHint; while it is null, nothing extra happens.
	 */
	var userLeaveHintCallback: (() -> Unit)? = null
	val lock: Any = Any()

	@JvmField var pendingExecution: Boolean = false

	init {
		// Registered in the constructor so the listener is already attached when onCreate makes
		// the context available.
		addOnContextAvailableListener(MainActivityCallback(this))
	}

	internal val viewModel: ViewModelLazy<UpdateViewModel>

	init {
		// The three accessor instances go to ViewModelLazy as the factory, store and
		// creation-extras producers, and nothing is built until viewModel.value is first read.
		val factoryProducer = ActivityAccessor(this, 0) as () -> ViewModelProvider.Factory
		viewModel = ViewModelLazy(UpdateViewModel::class, ActivityAccessor(this, 1) as () -> ViewModelStore, factoryProducer, ActivityAccessor(this, 2) as () -> CreationExtras)
	}

	@JvmField
	val intentState: MutableState<Intent?> = mutableStateOf(null, structuralEqualityPolicy())

	@JvmField
	var keepSplashOnScreen: Boolean = true

	val componentManager: ActivityComponentManager
		get() {
			// Double-checked creation: the unlocked check avoids taking the lock once the manager
			// exists, and the second check inside the lock stops two threads from each building
			// one.
			if (componentManagerInstance == null) {
				synchronized(lock) {
					if (componentManagerInstance == null) {
						componentManagerInstance = ActivityComponentManager(this)
					}
				}
			}
			return componentManagerInstance!!
		}

	override fun generatedComponent(): Any {
		return componentManager.generatedComponent()
	}

	override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
		// The platform default factory is wrapped rather than replaced, so view models without
		// injection still go through it.
		val value = super.defaultViewModelProviderFactory
		return DefaultViewModelFactories.getActivityFactory(this, value)
	}


	fun setupViewModel(bundle: Bundle?) {
		// super.onCreate must run before the holder is read, because the holder's extras come from
		// defaultViewModelCreationExtras.
		onCreateInternal(bundle)
		if (application is GeneratedComponentManager<*>) {
			val holder = componentManager.savedStateHandleHolder

			handleHolder = holder

			// Extras are supplied only while the holder reports itself invalid, which leaves an
			// already valid holder unchanged.
			if (holder.isInvalid) {
				holder.setExtras(defaultViewModelCreationExtras)
			}
		}
	}

	fun onCreateInternal(bundle: Bundle?) {
		super.onCreate(bundle)
	}

	final override fun onCreate(bundle: Bundle?) {
		// API 31 and later use the platform splash screen.
		val splashScreen: SplashScreen = installSplashScreen()

		// installSplashScreen has to come before super.onCreate, as the splash screen library
		// requires, which is why setupViewModel runs only after it.
		setupViewModel(bundle)

		// Splash screen keep-on-screen condition
		splashScreen.setKeepOnScreenCondition { keepSplashOnScreen }

		// Edge-to-edge setup
		val d: (Resources) -> Boolean = { (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }

		// Both scrims of the top edge are color 0, which is fully transparent; d chooses between
		// the light and dark style by checking whether the night bit of uiMode is set.
		val defaultScrimTopEdge = SystemBarStyle.auto(0, 0, d)

		val defaultScrimBottomEdge = SystemBarStyle.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b), d)


		// The bottom edge gets a light-mode scrim and a dark-mode scrim instead of transparency.
		enableEdgeToEdge(defaultScrimTopEdge, defaultScrimBottomEdge)

		intentState.value = intent

		val p: @Composable () -> Unit = { ScreenRenderer(this) }

		// android.R.id.content always exists on an activity's decor view, so the non-null
		// assertion does not fail here.
		val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!

		// Reused only when the first child of the content frame is a ComposeView.
		val composeView = root.getChildAt(0) as? ComposeView

		if (composeView != null) {
			// Reuse the compose view that is already in the content frame.
			composeView.setParentCompositionContext(null)
			composeView.setContent(p)
		} else {
			// Create a new compose view and make it the content view.
			val content = ComposeView(this).apply {
				// Set content and parent before setContentView
				setParentCompositionContext(null)
				setContent(p)
			}

			val decorView = window.decorView
			// Each view-tree owner is set only when missing, so the ComposeView can find a
			// lifecycle, view model store and saved-state registry when it attaches, without
			// overwriting owners set elsewhere.
			if (decorView.findViewTreeLifecycleOwner() == null) {
				decorView.setViewTreeLifecycleOwner(this)
			}
			if (decorView.findViewTreeViewModelStoreOwner() == null) {
				decorView.setTag(R.id.view_tree_view_model_store_owner, this)
			}
			if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
				decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
			}

			setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
		}
	}


	fun onDestroyInternal() {
		super.onDestroy()
	}

	final override fun onDestroy() {
		// The framework onDestroy runs first, and the holder is cleared afterwards.
		onDestroyInternal()

		// handleHolder is set only when the application is a GeneratedComponentManager; otherwise it
		// stays null.
		val holder = handleHolder
		if (holder != null) {
			holder.clear()
		}
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// setIntent makes getIntent return the new intent, and the state write lets composables
		// recompose with it.
		setIntent(intent)
		intentState.value = intent
	}

	final override fun onPictureInPictureModeChanged(
		z: Boolean, configuration: Configuration
	) {
		super.onPictureInPictureModeChanged(z, configuration)
		// If this is the first read of the view model, it is created at this point.
		getActivityViewModel().onEvent(PipModeChanged(z))
	}

	fun onResumeInternal() {
		super.onResume()
	}

	final override fun onResume() {
		onResumeInternal()

		// Sent on every resume, after the framework's onResume.
		getActivityViewModel().onEvent(MpdParser)
	}

	fun onStopInternal() {
		super.onStop()
	}

	override fun onStop() {
		onStopInternal()

		// Sent on every stop, after the framework's onStop.
		getActivityViewModel().onEvent(BackupPayload)
	}

	override fun onUserLeaveHint() {
		super.onUserLeaveHint()
		userLeaveHintCallback?.invoke()
	}

	internal fun getActivityViewModel(): UpdateViewModel {
		return viewModel.value
	}
}

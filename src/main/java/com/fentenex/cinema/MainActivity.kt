package com.fentenex.cinema

import activity.BarStyle
import activity.BarStyleDefaults
import activity.BaseComponentActivity
import activity.EdgeToEdgeApi26
import activity.EdgeToEdgeApi28
import activity.EdgeToEdgeApi29
import activity.EdgeToEdgeApi30
import activity.EdgeToEdgeLegacy
import activity.ScrimColors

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
import androidx.lifecycle.X_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.n_2
import androidx.lifecycle.o_2

import callbacks.UserLeaveCallback

import components.ComponentManager

import composables.ComposableBlock

import content.ScreenContent

import di.ActivityComponentImpl
import di.ActivityCondition
import di.InjectListener
import di.ViewModelArgs

import factories.ActivityEntry
import factories.InternalFactory
import factories.KeyedViewModelFactory
import factories.RetainedFactory

import fragments.ActivityHost
import fragments.ContextListener
import fragments.FragmentContainer
import fragments.FragmentCoordinator
import fragments.FragmentNode
import fragments.HostListener

import helpers.HostController
import helpers.ObjectHelper

import layout.ContentDefaults

import loaders.LoaderViewModel

import managers.ComponentManagerImpl
import managers.RetainedHolder

import savedstate.StateRegistry

import screen.PipChanged
import screen.ResumedEvent
import screen.ScreenViewModel
import screen.StoppedEvent

import splash.SplashController

import splashmodern.ModernSplashController

import state.MutableValue
import state.Policies
import state.States

import support.ValueHolder

import ui.ComposeHost
import ui.SavedStateCallback

import util.Accessors
import util.EdgeToEdgeBase
import util.ViewTrees

import viewmodels.LazyViewModel

import java.io.FileDescriptor
import java.io.PrintWriter

class MainActivity : BaseComponentActivity(), ComponentManager {

	companion object {
		@JvmStatic
		fun dispatchCreatedState(manager: FragmentCoordinator): Boolean {
			val state = o_2.CREATED
			var z = false
			for (item in manager.store.fragmentsList()) {
				val fragment = item as FragmentNode? ?: continue
				val host = fragment.host
				if ((host?.activity) != null) {
					z = z or dispatchCreatedState(fragment.childManager())
				}
				// A result of zero or more means STARTED or later, so resumed fragments are
				// lowered too.
				if (fragment.lifecycleRegistry.c.compareTo(o_2.STARTED) >= 0) {
					fragment.lifecycleRegistry.h(state)
					z = true
				}
			}
			return z
		}
	}

	var handleHolder: HostController? = null

	@Volatile
	var componentManagerInstance: ComponentManagerImpl? = null

	var userLeaveHintCallback: UserLeaveCallback? = null

	var created: Boolean = false
	var resumed: Boolean = false

	val fragmentHost: HostController = HostController(ActivityHost(this))

	val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

	/**
	 * Starts true because the activity counts as stopped until onStart.
	 */
	var stopped: Boolean = true

	init {
		(savedStateController.registry as StateRegistry).registerProvider("android:support:lifecycle", SavedStateCallback(1, this))
		addConfigurationListener(HostListener(this, 0))
		newIntentListeners.add(HostListener(this, 1))
		addContextListener(ContextListener(this, 0))
	}

	val lock: Any = Any()

	var injected: Boolean = false

	init {
		addContextListener(InjectListener(this))
	}

	val viewModel: LazyViewModel<ScreenViewModel>

	init {
		val factoryProducer = ViewModelArgs(this, 0)
		viewModel = LazyViewModel(ScreenViewModel::class, ViewModelArgs(this, 1), factoryProducer, ViewModelArgs(this, 2))
	}

	val intentState: MutableValue<Intent?> = States.create(null, Policies.structural)

	var enabled: Boolean = true

	val componentManager: ComponentManagerImpl
		get() {
			if (componentManagerInstance == null) {
				synchronized(lock) {
					if (componentManagerInstance == null) {
						componentManagerInstance = ComponentManagerImpl(this)
					}
				}
			}
			return componentManagerInstance!!
		}

	override fun component(): Any? {
		return componentManager.component()
	}

	override fun getDefaultFactory(): h0_2 {
		// Keyed view models are built from the component, and all others fall back to the default
		// factory.
		val value = defaultFactoryLazy.value as h0_2
		val entry = Accessors.getEntryPoint(ActivityEntry::class.java, this) as ActivityComponentImpl
		val keys = entry.viewModelKeys()
		val builder = ValueHolder(entry.singletonComponent, entry.retainedComponent, 13)
		val factory = InternalFactory(keys, builder)
		return KeyedViewModelFactory(factory.keys, value, factory.builder)
	}

	override fun dump(s: String, fileDescriptor: FileDescriptor?, printWriter: PrintWriter, strArr: Array<out String>?) {
		super.dump(s, fileDescriptor, printWriter, strArr)

		// On platform versions that handle these flags themselves, only the base dump runs. For
		// example, "--autofill" on API 26 or later returns here.
		if (strArr != null && strArr.isNotEmpty()) {
			when (strArr[0]) {
				"--translation" -> {
					if (Build.VERSION.SDK_INT >= 31) {
						return
					}
				}
				"--dump-dumpable", "--list-dumpables" -> {
					if (Build.VERSION.SDK_INT >= 33) {
						return
					}
				}
				"--contentcapture" -> {
					if (Build.VERSION.SDK_INT >= 29) {
						return
					}
				}
				"--autofill" -> {
					if (Build.VERSION.SDK_INT >= 26) {
						return
					}
				}
			}
		}

		printWriter.print(s)
		printWriter.print("Local FragmentActivity ")
		printWriter.print(Integer.toHexString(System.identityHashCode(this)))
		printWriter.println(" State:")
		// Nested lines are indented two spaces deeper than the prefix.
		val str = "$s  "
		printWriter.print(str)
		printWriter.print("mCreated=")
		printWriter.print(created)
		printWriter.print(" mResumed=")
		printWriter.print(resumed)
		printWriter.print(" mStopped=")
		printWriter.print(stopped)

		if (application != null) {
			val store = getStore()
			val factory = LoaderViewModel.factory
			val loaders = (HostController(store, factory, 0).get(LoaderViewModel::class.java) as LoaderViewModel).loaders
			if (loaders.size() > 0) {
				printWriter.print(str)
				printWriter.println("Loaders:")
				if (loaders.size() > 0) {
					if (loaders.valueAt(0) != null) {
						throw ClassCastException()
					}
					printWriter.print(str)
					printWriter.print("  #")
					printWriter.print(loaders.keyAt(0))
					printWriter.print(": ")
					throw NullPointerException()
				}
			}
		}

		(fragmentHost.value as ActivityHost).manager.dumpState(s, fileDescriptor, printWriter, strArr)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Marked not saved before the result is delivered.
		fragmentHost.noteStateNotSaved()

		super.onActivityResult(requestCode, resultCode, data)
	}

	fun setupViewModel(bundle: Bundle?) {
		onCreateInternal(bundle)
		if (application is ComponentManager) {
			val retainedManager = componentManager.delegate as ComponentManagerImpl
			val owner = retainedManager.activity
			val factoryOwner = retainedManager.delegate as BaseComponentActivity
			val factory = RetainedFactory(1, factoryOwner)
			// The key follows the ViewModelProvider default-key format, so the holder is stored
			// and retained like any other view model of that class.
			val provider = ObjectHelper(owner.getStore(), factory, owner.getCreationExtras())
			val holderClass = RetainedHolder::class
			val className = holderClass.qualifiedName
				?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
			val holder = (provider.obtain(holderClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as RetainedHolder).handleHolder

			handleHolder = holder

			// Extras are stored only when the retained holder is empty. A holder kept from an
			// earlier instance keeps its value.
			if (holder.value == null) {
				holder.value = getCreationExtras()
			}
		}
	}

	fun onCreateInternal(bundle: Bundle?) {
		// The order is base onCreate, then ON_CREATE on the registry, then fragments moved to
		// state 1.
		super.onCreate(bundle)

		lifecycleRegistry.handleLifecycleEvent(n_2.ON_CREATE)

		val v = (fragmentHost.value as ActivityHost).manager

		v.stateSaved = false
		v.stopped = false
		v.nonConfig.stateSaved = false
		v.dispatchState(1)
	}

	final override fun onCreate(bundle: Bundle?) {
		val sdk = Build.VERSION.SDK_INT
		// API 31 and later use the modern splash controller.
		val splashScreen: SplashController =
			if (sdk >= 31) ModernSplashController(this) else SplashController(this)
		splashScreen.install()

		// The splash is installed before setupViewModel, which is where the base onCreate runs.
		setupViewModel(bundle)

		// Splash screen keep-on-screen condition
		splashScreen.setKeepCondition(ActivityCondition(0, this))

		// Edge-to-edge setup
		val d = BarStyleDefaults.darkModeDetector

		val defaultScrimTopEdge = BarStyle(0, 0, d)

		val defaultScrimBottomEdge = BarStyle(ScrimColors.light, ScrimColors.dark, d)

		val view = window.decorView
		// Both flags come from the same detector, one for each scrim style.
		val uiState = d.invoke(view.resources) as Boolean

		val uiState2 = d.invoke(view.resources) as Boolean

		// The second range only matches 26 and 27, because 28 and later are taken above. Anything
		// below 26 uses the legacy setup.
		val edgeToEdge: EdgeToEdgeBase = when (sdk) {
			in 30..Integer.MAX_VALUE -> EdgeToEdgeApi30()
			29 -> EdgeToEdgeApi29()
			28 -> EdgeToEdgeApi28()
			in 26..Integer.MAX_VALUE -> EdgeToEdgeApi26()
			else -> EdgeToEdgeLegacy()
		}

		edgeToEdge.setUp(
			defaultScrimTopEdge, defaultScrimBottomEdge, window, view, uiState, uiState2
		)

		edgeToEdge.adjustCutout(window)

		intentState.value = intent

		val p = ComposableBlock(1863473918, ScreenContent(1, this), true)

		val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)

		// Reused only when the first child of the content frame is a ComposeHost.
		val composeView = root.getChildAt(0) as? ComposeHost

		if (composeView != null) {
			// Reuse the compose view that is already in the content frame.
			composeView.setParentCompositionContext(null)
			composeView.setContent(p)
		} else {
			// Create a new compose view and make it the content view.
			val content = ComposeHost(this).apply {
				// Set content and parent before setContentView
				setParentCompositionContext(null)
				setContent(p)
			}

			val decorView = window.decorView
			// Each decor view owner is set only when absent, so an owner that is already attached
			// is kept.
			if (X_2.f(decorView) == null) {
				X_2.j(decorView, this)
			}
			if (X_2.g(decorView) == null) {
				decorView.setTag(2131362052, this)
			}
			if (ViewTrees.findSavedStateOwner(decorView) == null) {
				decorView.setTag(2131362051, this)
			}

			setContentView(content, ContentDefaults.params)
		}
	}

	override fun onCreateView(
		view: View?, str: String, context: Context, attributeSet: AttributeSet
	): View? {
		val controller = fragmentHost
		val fragment: FragmentContainer? = (controller.value as ActivityHost).manager.layoutFactory.onCreateView(view, str, context, attributeSet) as FragmentContainer?

		return if (fragment == null) {
			// When the fragment factory returns null, the platform inflates the view.
			return super.onCreateView(view, str, context, attributeSet)
		} else {
			fragment
		}
	}

	override fun onCreateView(str: String, context: Context, attributeSet: AttributeSet): View? {
		val controller = fragmentHost
		val container: FragmentContainer? = (controller.value as ActivityHost).manager.layoutFactory.onCreateView(null, str, context, attributeSet) as FragmentContainer?
		return if (container == null) super.onCreateView(str, context, attributeSet) else container
	}

	fun onDestroyInternal() {
		super.onDestroy()
		(fragmentHost.value as ActivityHost).manager.dispatchDestroy()
		lifecycleRegistry.handleLifecycleEvent(n_2.ON_DESTROY)
	}

	final override fun onDestroy() {
		onDestroyInternal()

		// handleHolder is set only when the application is a ComponentManager; otherwise it stays
		// null.
		val holder = handleHolder
		if (holder != null) {
			holder.value = null
		}
	}

	override fun onMenuItemSelected(i: Int, menuItem: MenuItem): Boolean {
		if (super.onMenuItemSelected(i, menuItem)) {
			return true
		}
		// Only menu id 6 is passed to the fragment manager. Other ids report not handled.
		return if (i != 6) {
			false
		} else (fragmentHost.value as ActivityHost).manager.dispatchContextItem()
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// getIntent then returns the newest intent, and intentState pushes it to the composed
		// content.
		setIntent(intent)
		intentState.value = intent
	}

	override fun onPause() {
		super.onPause()
		resumed = false
		(fragmentHost.value as ActivityHost).manager.dispatchState(5)
		lifecycleRegistry.handleLifecycleEvent(n_2.ON_PAUSE)
	}

	final override fun onPictureInPictureModeChanged(
		z: Boolean, configuration: Configuration
	) {
		super.onPictureInPictureModeChanged(z, configuration)
		getActivityViewModel().onEvent(PipChanged(z))
	}

	override fun onPostResume() {
		super.onPostResume()
		// On resume the registry reaches ON_RESUME before fragments are moved to state 7.
		lifecycleRegistry.handleLifecycleEvent(n_2.ON_RESUME)

		val v = (fragmentHost.value as ActivityHost).manager
		v.stateSaved = false
		v.stopped = false
		v.nonConfig.stateSaved = false
		v.dispatchState(7)
	}

	final override fun onRequestPermissionsResult(
		i: Int, strArr: Array<out String>, iArr: IntArray
	) {
		fragmentHost.noteStateNotSaved()
		super.onRequestPermissionsResult(i, strArr, iArr)
	}

	fun onResumeInternal() {
		val controller = fragmentHost

		controller.noteStateNotSaved()
		super.onResume()
		resumed = true

		val host: ActivityHost = controller.value as ActivityHost

		// Pending fragment operations run after the base resume has finished.
		host.manager.runPending(true)
	}

	final override fun onResume() {
		onResumeInternal()

		getActivityViewModel().onEvent(ResumedEvent)
	}

	final override fun onStart() {
		val controller = fragmentHost

		controller.noteStateNotSaved()

		super.onStart()
		stopped = false

		val host = controller.value as ActivityHost

		// Fragments are moved to state 4 only on the first start of this instance.
		if (!created) {
			created = true

			val manager = host.manager

			manager.stateSaved = false
			manager.stopped = false
			manager.nonConfig.stateSaved = false
			manager.dispatchState(4)
		}

		val pendingManager = host.manager
		// Pending operations run before ON_START, and fragments then move to state 5.
		pendingManager.runPending(true)

		lifecycleRegistry.handleLifecycleEvent(n_2.ON_START)

		val startedManager = host.manager
		startedManager.stateSaved = false
		startedManager.stopped = false
		startedManager.nonConfig.stateSaved = false
		startedManager.dispatchState(5)
	}

	override fun onStateNotSaved() {
		fragmentHost.noteStateNotSaved()
	}

	fun onStopInternal() {
		super.onStop()
		stopped = true

		// Repeat until no fragment is moved back to CREATED
		do {

		} while (dispatchCreatedState((fragmentHost.value as ActivityHost).manager))

		val manager = (fragmentHost.value as ActivityHost).manager
		manager.stopped = true
		// Stopped and saved flags are set before fragments are dispatched.
		manager.nonConfig.stateSaved = true
		manager.dispatchState(4)

		lifecycleRegistry.handleLifecycleEvent(n_2.ON_STOP)
	}

	override fun onStop() {
		onStopInternal()

		// The view model hears about the stop only after fragments and the registry are stopped.
		getActivityViewModel().onEvent(StoppedEvent)
	}

	override fun onUserLeaveHint() {
		super.onUserLeaveHint()
		userLeaveHintCallback?.invoke()
	}

	fun getActivityViewModel(): ScreenViewModel {
		return viewModel.value
	}
}

package com.zx.common.base

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import me.yokeyword.fragmentation.IgnoreFragment

class ActivityResultFragment : BaseFragment(), IActivityResultComponent, IgnoreFragment, LockProvider {

	private val callbacks = SparseArray<(ActivityResult) -> Unit>()
	override val lock: Lock = ReentrantLock()

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		withLock {
			// Looked up and removed under the lock so each result runs its callback at most once.
			// Unknown request codes are ignored.
			callbacks.get(requestCode)?.invoke(ActivityResult(resultCode, data))
			callbacks.remove(requestCode)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		withLock {
			// Results arriving after destruction find no callback.
			callbacks.clear()
		}
	}

	@Suppress("DEPRECATION")
	override fun launch(intent: Intent, options: ActivityOptionsCompat?, callback: (ActivityResult) -> Unit) {
		withLock {
			val currentState = lifecycle.currentState
			// A destroyed fragment cannot start an activity, so the caller gets a cancelled result
			// immediately.
			if (currentState == Lifecycle.State.DESTROYED) {
				callback(ActivityResult(Activity.RESULT_CANCELED, null))
				return@withLock
			}
			val requestCode = RequestCode.next()
			// Registered before starting so the result always finds its callback.
			callbacks.put(requestCode, callback)

			if (lifecycle.currentState >= Lifecycle.State.CREATED) {
				ActivityCompat.startActivityForResult(
					requireActivity(),
					intent,
					requestCode,
					options?.toBundle()
				)
			} else {
				// Start the activity once the fragment has been created
				runOnMain {
					// Runs once on creation, then unregisters.
					lifecycle.addObserver(object : DefaultLifecycleObserver {
						override fun onCreate(owner: LifecycleOwner) {
							ActivityCompat.startActivityForResult(
								requireActivity(),
								intent,
								requestCode,
								options?.toBundle()
							)
							lifecycle.removeObserver(this)
						}
					})
				}
			}
		}
	}

	companion object {
		private const val FRAGMENT_TAG = "bd2da526-700d-4297-9089-b27cfeb8902c"

		fun forActivity(activity: FragmentActivity): IActivityResultComponent {
			return getOrAdd(activity.supportFragmentManager)
		}

		/**
		 * Reuses the fragment under the fixed tag. commitAllowingStateLoss lets it be added even
		 * after state was saved.
		 */
		fun getOrAdd(fragmentManager: FragmentManager): IActivityResultComponent {
			val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG)
			return if (fragment is IActivityResultComponent) {
				fragment
			} else {
				ActivityResultFragment().also {
					fragmentManager.beginTransaction().add(it, FRAGMENT_TAG).commitAllowingStateLoss()
				}
			}
		}
	}
}

/*
 * Property delegates that build a ViewBinding on first read. Both fragment overloads end in
 * FragmentViewBindingProperty: one binds from the fragment itself, the other from its root view
 * via requireView. The activity version uses a synchronized lazy, so it inflates once for the
 * activity's life.
 */
package com.nb13.ht.utils.viewbindingdelegate

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once per view lifecycle; the binding is dropped when that view is
 * destroyed.
 */
class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    private val viewBinder: (F) -> V
) : ReadOnlyProperty<F, V> {

    /**
     * Null before the first read and again after each view destroy, so a recreated view gets a
     * fresh binding on its next read.
     */
    private var binding: V? = null

    override fun getValue(thisRef: F, property: KProperty<*>): V {
        binding?.let { return it }
        // Taken before binding so the observer goes on the view's lifecycle, not the fragment's;
        // reading viewLifecycleOwner needs the fragment to have a view.
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val viewBinding = viewBinder(thisRef)
        // A binding made while the view lifecycle is already DESTROYED is returned but not cached,
        // since no onDestroy would come to clear it.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = viewBinding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }
        return viewBinding
    }
}

/**
 * The JvmName keeps the two overloads apart on the JVM, where both lambda parameters erase to the
 * same Function1 signature.
 */
@JvmName("viewBindingFragment")
fun <F : Fragment, V : ViewBinding> Fragment.viewBinding(viewBinder: (F) -> V): ReadOnlyProperty<F, V> =
    FragmentViewBindingProperty(viewBinder)

/**
 * Binds from requireView, so the property may only be read while the fragment has a view.
 */
fun <F : Fragment, V : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> V): ReadOnlyProperty<F, V> =
    FragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }

/**
 * Inflates on first use and, unless told otherwise, makes the binding's root the content view.
 */
fun <VB : ViewBinding> ComponentActivity.viewBinding(
    inflater: (LayoutInflater) -> VB,
    setContentView: Boolean = false
): Lazy<VB> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // With setContentView false, attaching the root is left to the caller.
    inflater(layoutInflater).also { if (setContentView) setContentView(it.root) }
}

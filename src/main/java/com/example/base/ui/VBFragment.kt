package com.example.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

/**
 * Fragment whose binding and view model are made from its type arguments: the binding through its
 * static inflate(LayoutInflater, ViewGroup, boolean), the view model through ViewModelProvider with
 * the fragment as owner.
 */
abstract class VBFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: VB
        private set

    lateinit var mViewModel: VM
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding class must have the static inflate(LayoutInflater, ViewGroup, boolean) that
        // view binding generates, or getMethod throws NoSuchMethodException.
        @Suppress("UNCHECKED_CAST")
        binding = typeArgument(ViewBinding::class.java)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is ready before initView, which may already use it.
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this)[typeArgument(ViewModel::class.java) as Class<VM>]
        // The hooks run in this order on every view creation, so they run again after the view is
        // recreated.
        initView()
        initData()
        initListener()
        initObserve()
    }

    /**
     * The first class argument of the nearest generic superclass that extends [base].
     */
    private fun typeArgument(base: Class<*>): Class<*> {
        // Starts from the runtime class so a subclass several levels down that fixes the type
        // arguments still resolves.
        var cls: Class<*> = javaClass
        while (true) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                // Only arguments that are plain classes count; type variables and parameterized
                // types are skipped.
                type.actualTypeArguments.firstOrNull { it is Class<*> && base.isAssignableFrom(it) }
                    ?.let { return it as Class<*> }
            }
            // With no match up to Object, superclass is null and this assignment throws.
            cls = cls.superclass
        }
    }

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    open fun initObserve() {}
}

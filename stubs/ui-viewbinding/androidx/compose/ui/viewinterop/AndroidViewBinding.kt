// Stand-in for androidx.compose.ui:ui-viewbinding, which no registry here serves: shows a view binding's layout in
// Compose through AndroidView. The binding is inflated once (with a parent for its layout params, not attached)
// and kept in its root view's tag; update runs on it at every recomposition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            binding.root.apply { tag = binding }
        },
        modifier = modifier,
        update = { view ->
            @Suppress("UNCHECKED_CAST")
            (view.tag as T).update()
        }
    )
}

package com.bellenor.compose.nav

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

// Back stack entry of the first tip-members step, or null when it is not on the stack.
internal val tipMembersStep1Owner: (NavController) -> ViewModelStoreOwner? = { navController ->
    runCatching { navController.getBackStackEntry(BellenorRoute.TipMembersStep1::class) }.getOrNull()
}

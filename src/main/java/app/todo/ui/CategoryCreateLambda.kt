/*
 * Packs a new category's name, icon and color with viewModel into a CreateCategoryCoroutine, then
 * passes it to yb.g0.v with a scope taken from viewModel.
 */
package app.todo.ui

import app.todo.actions.HomeViewModel

class CategoryCreateLambda(
    @JvmField val viewModel: HomeViewModel
): Function3<String, String, String, Unit> {
    override fun invoke(name: String, icon: String, color: String) {
        val scope = androidx.lifecycle.m0_2.i(viewModel)
        yb.g0.v(scope, null, CreateCategoryCoroutine(viewModel, name, icon, color, null, 12), 3)
    }
}

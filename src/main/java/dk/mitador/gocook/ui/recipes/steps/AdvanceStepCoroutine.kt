/*
 * Does nothing when isLastPage(pager) is true; otherwise calls pager.f with j() plus one.
 */
package dk.mitador.gocook.ui.recipes.steps

import f7.i_2

suspend fun AdvanceStepCoroutine(pager: i_2) {
    if (!isLastPage(pager)) {
        pager.f(pager.j() + 1, 0f)
    }
}

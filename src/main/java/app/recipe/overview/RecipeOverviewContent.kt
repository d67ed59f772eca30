/*
 * Builds the recipe overview screen inside a constraints box by driving the composer directly. It
 * emits a scrolling column (header spacer, action bar, ingredients, optional video, details), a
 * bottom-aligned step-by-step button, a header image column and a top bar, in that order, so each
 * later child draws above the earlier ones. The available width sets a header height in pixels,
 * and that height together with the scroll state feeds a remembered scroll progress. The header
 * image, the top bar offset and the bar-controller effect all read that progress. An Int state for
 * the image height is shared by the HeaderSpacer at the top of the column and the
 * HeaderHeightUpdater attached to the header image.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.recipe.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import c1.e6_2
import c1.n3_2
import app.brirodor.IngredientGroup
import components.PrimaryButton
import components.VideoPlayer
import dk.mitador.gocook.R
import dk.recipeScroll
import kotlin.jvm.internal.Lambda
import q0.u1_2
import theme.AppTheme

/**
 * Holds every callback and state the screen needs, and acts as the three-argument content lambda
 * (scope, composer, change flags), so one instance can be handed to a constraints box as its body.
 */
class RecipeOverviewContent(
    val scrollState: u1_2,
    val barController: h7.b_2,
    val uiState: RecipeOverviewState,
    val onBack: () -> Unit,
    val onNoteChanged: (itemId: String, note: String, isSystem: Boolean) -> Unit,
    val density: Density,
    val onIngredientsChanged: (List<IngredientGroup>) -> Unit,
    val onIngredientClick: (String) -> Unit,
    val onLinkClick: (String) -> Unit,
    val onVideoClick: (String) -> Unit,
    val onAction: (ActionRequest) -> Unit,
    val actionHelper: lf.a_2,
    val actionScope: pk.d0_2,
    val hostState: n3_2,
    val onStepByStepClick: () -> Unit
) : Lambda<Unit>(3), (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        // Bits 0xe of changed describe the scope argument. When the caller leaves them at 0, the
        // composer is asked directly, and the result is recorded as 4 for a changed scope or 2 for
        // an unchanged one.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping needs the masked bits to equal exactly 18. For example, a caller passing 0 with
        // an unchanged scope gives dirty 2, and 2 and 0x5b is 2, so the body runs. Skipping
        // therefore also needs the caller to supply the 16 bit.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val maxWidth = scope.maxWidth.value
            composer.startReplaceableGroup(637252939)
            val widthChanged = composer.changed(maxWidth)
            var headerHeightValue = composer.rememberedValue()
            val empty = Composer.Empty
            val density = this.density
            // The header height is recomputed only when maxWidth changes or on first composition.
            // For example, 360dp at density 3 gives 1080px / 1.44 = 750px.
            if (widthChanged || headerHeightValue === empty) {
                // Header height in pixels, derived from the available width
                headerHeightValue = with(density) { scope.maxWidth.toPx() } / 1.44f
                composer.updateRememberedValue(headerHeightValue)
            }
            val headerHeight = (headerHeightValue as Number).toFloat()
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(637253192)
            var imageHeightValue = composer.rememberedValue()
            // Created once from 0 with no key, so a width change does not reset it. Its value only
            // changes through whoever writes to this state.
            if (imageHeightValue === empty) {
                imageHeightValue = a.a_2.D(0, g1.p3_2.a)
                composer.updateRememberedValue(imageHeightValue)
            }
            val imageHeight = imageHeightValue as MutableState<Int>
            composer.endReplaceableGroup()
            // The same imageHeight state is later passed to HeaderHeightUpdater, which ties the
            // spacer at the top of the column to the state the header image side writes.
            val headerSpacer = o1.b_2.b(composer, 326467147, HeaderSpacer(density, imageHeight))

            val modifier = Modifier
            val fullSize = modifier.fillMaxSize(1.0f)
            val pageColor = AppTheme.colors(composer).surface.page
            val rectangle = RectangleShape
            val background = fullSize.background(pageColor, rectangle)
            val scrollState = this.scrollState
            // This scrollState is the same one HeaderScrollProgress and HeaderImageOffset read
            // below, so the column scroll, header image offset and top bar move from one source.
            val columnModifier = recipeScroll(background, scrollState)
            val state = this.uiState
            val onIngredientsChanged = this.onIngredientsChanged
            val onIngredientClick = this.onIngredientClick
            val onLinkClick = this.onLinkClick
            val onNoteChanged = this.onNoteChanged
            val onVideoClick = this.onVideoClick
            val onAction = this.onAction
            val actionHelper = this.actionHelper
            val actionScope = this.actionScope
            val hostState = this.hostState

            // Scrolling content column
            composer.startReplaceableGroup(-483455358)
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // Top arrangement with Start alignment; this policy and the nodeFactory are reused for
            // the video and image columns further down.
            val columnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(columnModifier)
            if (composer.applier !is Applier<*>) {
                ee.b_2.g()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids rewriting an unchanged node property on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                c0.c_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.datastore.preferences.protobuf.e_2.g(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // Invoked first in the column so all scrolling content starts below the space reserved
            // for the header.
            headerSpacer.invoke(composer, 6)

            val actionsContent = RecipeActionsContent(onAction, actionHelper, state, actionScope, hostState)
            val actionsModifier = modifier.padding(top = 32.dp)
            val horizontalPadding = ScreenHorizontalPadding
            // The action bar gets 32dp top padding plus the shared horizontal screen padding, and
            // its content captures onAction, the helper, the ui state, the scope and the host
            // state.
            RecipeActionBar(48, 0, composer, actionsModifier.padding(horizontal = horizontalPadding), actionsContent)
            val bottomSpacing = 40.dp
            c0.d_2.d(modifier.height(bottomSpacing), composer)
            val ingredients = state.ingredients
            // Ingredients get both the groups and the portion count, and edits come back through
            // onIngredientsChanged with the full group list.
            IngredientsSection(ingredients.groups, ingredients.portions, onIngredientsChanged, onIngredientClick, modifier.padding(horizontal = horizontalPadding), composer, 24640, 0)

            // The video branch sits in its own replaceable group, so switching between having and
            // not having a video does not shift the slots of the siblings that follow.
            composer.startReplaceableGroup(-424094321)
            val video = state.video
            // When state.video is null, the whole block, including its 42dp gap and title, is
            // omitted.
            if (video != null) {
                c0.d_2.d(modifier.height(42.dp), composer)
                val videoModifier = modifier.padding(horizontal = horizontalPadding)
                composer.startReplaceableGroup(-483455358)
                val videoPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val videoKeyHash = composer.compoundKeyHash
                val videoLocals = composer.currentCompositionLocalMap
                val videoContent = modifierMaterializerOf(videoModifier)
                if (composer.applier !is Applier<*>) {
                    ee.b_2.g()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(videoPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(videoLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != videoKeyHash) {
                    c0.c_2.b(videoKeyHash, composer, videoKeyHash, setKeyHash)
                }
                androidx.datastore.preferences.protobuf.e_2.g(0, videoContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                val title = h.y_2.N(R.string.recipe_overview_recipe_video, composer)
                val titleColor = AppTheme.colors(composer).text.heading
                val titleStyle = AppTheme.typography(composer).title
                e6_2.b(
                    title,
                    modifier.fillMaxWidth(1.0f).padding(bottom = 14.5.dp),
                    titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, 48, 0, 65528
                )
                VideoPlayer(video, onVideoClick, null, composer, 0, 4)
                // These closing calls mirror the openings of the nested video column in reverse.
                // Adding or dropping one unbalances the composer for everything after it.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()

            c0.d_2.d(modifier.height(48.dp), composer)
            val notes = state.notes
            // Background is applied before the padding, so the section color also fills the 140dp
            // bottom padding area.
            val detailsModifier = modifier.background(AppTheme.colors(composer).surface.section, rectangle)
                .padding(bottom = 140.dp)
            RecipeDetailsSection(state.steps, state.tips, notes, onLinkClick, onNoteChanged, onVideoClick, detailsModifier, composer, 584, 0)
            // Closes the outer scrolling column; this must match the group and node openings made
            // before the header spacer.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Step-by-step button pinned to the bottom
            val buttonBoxModifier = with(scope) {
                modifier.fillMaxWidth(1.0f)
                    .background(AppTheme.colors(composer).accent.primary, rectangle)
                    .padding(top = 8.dp, bottom = bottomSpacing)
                    .padding(horizontal = horizontalPadding)
                    .align(Alignment.BottomCenter)
            }
            val onStepByStepClick = this.onStepByStepClick
            composer.startReplaceableGroup(733328855)
            // TopStart alignment with false for propagating minimum constraints, so the button is
            // placed inside the box's padded area without being forced to its minimum size.
            val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxContent = modifierMaterializerOf(buttonBoxModifier)
            if (composer.applier !is Applier<*>) {
                ee.b_2.g()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                c0.c_2.b(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            androidx.datastore.preferences.protobuf.e_2.g(0, boxContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            PrimaryButton(
                h.y_2.N(R.string.recipe_overview_button_step_by_step, composer), onStepByStepClick,
                modifier.fillMaxWidth(1.0f), composer, 384, 0
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Created once with no key, so it keeps the scrollState and headerHeight captured on
            // first composition even if the width later changes.
            composer.startReplaceableGroup(637257551)
            var scrollProgressValue = composer.rememberedValue()
            if (scrollProgressValue === empty) {
                scrollProgressValue = a.a_2.n(HeaderScrollProgress(scrollState, headerHeight))
                composer.updateRememberedValue(scrollProgressValue)
            }
            val scrollProgress = scrollProgressValue as State<*>
            composer.endReplaceableGroup()

            // The effect lambda is rebuilt only when barController changes; it captures
            // scrollProgress and that controller, with null as its third argument.
            composer.startReplaceableGroup(637257769)
            val barController = this.barController
            val controllerChanged = composer.changed(barController)
            var effectValue = composer.rememberedValue()
            if (controllerChanged || effectValue === empty) {
                effectValue = HeaderScrollEffect(scrollProgress, barController, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Function2<*, *, *>
            composer.endReplaceableGroup()
            g1.l0_2.c(barController, scrollProgress, effect, composer)

            composer.startReplaceableGroup(637258480)
            // Uses a non-short-circuit or so both changed() checks run on every pass, keeping the
            // composer's remembered-slot reads in the same order each time.
            val offsetChanged = composer.changed(scrollState) or composer.changed(headerHeight)
            var imageOffsetValue = composer.rememberedValue()
            if (offsetChanged || imageOffsetValue === empty) {
                imageOffsetValue = HeaderImageOffset(scrollState, headerHeight)
                composer.updateRememberedValue(imageOffsetValue)
            }
            // The offset is a lambda of Density, so it is evaluated at placement and scroll
            // changes move the image without recomposing this block.
            val imageOffset = imageOffsetValue as (Density) -> IntOffset
            composer.endReplaceableGroup()

            // Header image column, moved along with the scroll position
            val imageModifier = modifier.offset(imageOffset)
            composer.startReplaceableGroup(-483455358)
            val imagePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val imageKeyHash = composer.compoundKeyHash
            val imageLocals = composer.currentCompositionLocalMap
            val imageContent = modifierMaterializerOf(imageModifier)
            if (composer.applier !is Applier<*>) {
                ee.b_2.g()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(imagePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(imageLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != imageKeyHash) {
                c0.c_2.b(imageKeyHash, composer, imageKeyHash, setKeyHash)
            }
            androidx.datastore.preferences.protobuf.e_2.g(0, imageContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val header = this.uiState.header
            composer.startReplaceableGroup(-424090983)
            // Remembered once; the updater holds the same imageHeight state the HeaderSpacer
            // reads, linking the header image and the spacer in the column.
            var heightUpdaterValue = composer.rememberedValue()
            if (heightUpdaterValue === empty) {
                heightUpdaterValue = HeaderHeightUpdater(imageHeight)
                composer.updateRememberedValue(heightUpdaterValue)
            }
            val heightUpdater = heightUpdaterValue as Function1<*, *>
            composer.endReplaceableGroup()
            // The header image gets the ui header, the shared scrollProgress and a modifier built
            // from the height updater.
            RecipeHeaderImage(header, scrollProgress, c0.d_2.D(modifier, heightUpdater), composer, 432, 0)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Top bar is aligned to TopCenter and emitted last, so it draws above every other
            // child of the box.
            val topBarModifier = b0.q_2.I(with(scope) { modifier.align(Alignment.TopCenter) })
            composer.startReplaceableGroup(637259360)
            var topBarOffsetValue = composer.rememberedValue()
            // Remembered once; the offset lambda reads scrollProgress at placement time, so the
            // bar moves with scrolling without rebuilding the lambda.
            if (topBarOffsetValue === empty) {
                topBarOffsetValue = TopBarOffset(scrollProgress)
                composer.updateRememberedValue(topBarOffsetValue)
            }
            val topBarOffset = topBarOffsetValue as (Density) -> IntOffset
            composer.endReplaceableGroup()
            // The top bar receives the full ui state and the shared scroll progress, plus onBack
            // and the same note callback the details section uses.
            RecipeTopBar(topBarModifier.offset(topBarOffset), this.uiState, scrollProgress, onBack, this.onNoteChanged, composer, 448, 0)
        }
    }
}

/*
 * Builds the about screen. AboutScreen reads two flags from the view model, resolves the link URLs
 * and turns navigation, browser, license and feature-flag actions into callbacks, then passes
 * everything to AboutContent, which takes no view model and works on plain values. AboutContent
 * puts a top bar and a scrolling column of link buttons inside a modal bottom sheet layout. Each
 * tutorial button first records which onboarding dialog the sheet should show and then opens the
 * sheet. openUrl turns a URL into a view intent and logs any failure to start it.
 */
package app.about.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dk.mitador.gocook.GoCookApp
import dk.mitador.gocook.R
import dk.mitador.gocook.ui.my_page.about.AboutViewModel
import kotlinx.coroutines.launch
import timber.log.Timber as Logger
import ui.recipes.steps.GestureOnboardingDialog as GestureOnboarding
import ui.recipes.steps.TtsOnboardingDialog as TtsOnboarding
import stepui.StepSheet as OnboardingState
import app.theme.ThemeLocals
import ui.effect.findActivity

/**
 * Stateful entry point. It reads both flags from the view model on each composition and turns
 * every user action into a view-model call, a navigation pop or an activity start, so AboutContent
 * never touches those dependencies.
 */
@Composable
fun AboutScreen(viewModel: AboutViewModel, navController: NavController) {
    val context = LocalContext.current
    // stringResource only works during composition, so both URLs are resolved here and captured by
    // the click lambdas below instead of being looked up when the click happens.
    val aboutUrl = stringResource(id = R.string.about_about_url)
    val contactUrl = stringResource(id = R.string.about_contact_url)
    
    AboutContent(
        primaryFlag = viewModel.primaryFlag.value,
        secondaryFlag = viewModel.secondaryFlag.value,
        onBackPressed = { navController.popBackStack() },
        onReadMoreClick = { openUrl(context, aboutUrl) },
        onContactClick = { openUrl(context, contactUrl) },
        onVersionLabelGesture = {
            // Opens the feature flag view when a flag manager is available
            val activity = findActivity(context) as? AppCompatActivity ?: error("MainActivity should be AppCompatActivity")
            GoCookApp.INSTANCE.flagManager?.let {
                // The gesture does something only when the application's flagManager is non-null.
                // Showing the sheet needs a support fragment manager, which is why the context is
                // unwrapped to an AppCompatActivity above; any other activity type makes error()
                // throw IllegalStateException.
                it.sheet.show(activity.supportFragmentManager, "io.shortcut.featureflags.ui.UiFeatureFlagView")
            }
        },
        onLicensesClick = { context.startActivity(Intent(context, OssLicensesMenuActivity::class.java)) },
        onTtsOnboardingComplete = { viewModel.onTtsOnboardingComplete() },
        onGestureOnboardingCompleted = { viewModel.onGestureOnboardingCompleted() }
    )
}

/**
 * Stateless body of the screen. primaryFlag decides whether the gesture tutorial button appears,
 * and secondaryFlag is passed unchanged to the TTS onboarding dialog.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AboutContent(
    primaryFlag: Boolean,
    secondaryFlag: Boolean,
    onBackPressed: () -> Unit,
    onReadMoreClick: () -> Unit,
    onContactClick: () -> Unit,
    onVersionLabelGesture: () -> Unit,
    onLicensesClick: () -> Unit,
    onTtsOnboardingComplete: () -> Unit,
    onGestureOnboardingCompleted: () -> Unit
) {
    // Showing and hiding the sheet are suspend calls, so click handlers launch them in this scope,
    // which is tied to the composition and cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    // Selects the dialog the sheet renders. It starts at the gesture dialog, but the sheet starts
    // hidden, so nothing shows until a button sets this value and opens the sheet.
    val onboardingState = remember { mutableStateOf(OnboardingState.GESTURE_ONBOARDING) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // The whole screen is the layout's content and the sheet slides over it. The transparent sheet
    // background leaves visible only what the onboarding dialog draws itself.
    ModalBottomSheetLayout(
        sheetContent = {
            when (onboardingState.value) {
                // The first callback only hides the sheet, and the second reports completion and
                // then hides it. Completion is reported before hide starts, so the view model does
                // not wait for the closing animation.
                OnboardingState.GESTURE_ONBOARDING -> GestureOnboarding(
                    { scope.launch { sheetState.hide() } },
                    {
                        scope.launch {
                            onGestureOnboardingCompleted()
                            sheetState.hide()
                        }
                    },
                    Modifier.navigationBarsPadding()
                )
                // Same dismiss and complete pair as the gesture dialog, plus secondaryFlag as the
                // last argument. Any state value other than these two renders an empty sheet.
                OnboardingState.TTS_ONBOARDING -> TtsOnboarding(
                    { scope.launch { sheetState.hide() } },
                    {
                        scope.launch {
                            onTtsOnboardingComplete()
                            sheetState.hide()
                        }
                    },
                    Modifier.navigationBarsPadding(),
                    secondaryFlag
                )
                else -> {}
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = Color.Transparent
    ) {
        Column {
            AboutTopBar(onBackPressed)

            // Modifier order matters here. The background also fills the padded area, and the
            // padding sits outside verticalScroll, so the 16 dp and 24 dp margins stay fixed while
            // the buttons scroll inside them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ThemeLocals.colors.background.primary)
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(id = R.string.about_about_gocook),
                    color = ThemeLocals.colors.text.accent,
                    style = ThemeLocals.typography.title
                )

                Text(
                    text = stringResource(id = R.string.about_mission),
                    modifier = Modifier.padding(top = 12.dp),
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.body
                )

                TextLinkButton(
                    text = stringResource(id = R.string.about_read_more),
                    onClick = onReadMoreClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp)
                )

                TextLinkButton(
                    text = stringResource(id = R.string.about_contact),
                    onClick = onContactClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )

                // This button is left out entirely when primaryFlag is false, while the TTS button
                // below is always shown. The click sets the state before it launches show, so the
                // sheet already holds the gesture dialog when it animates in.
                if (primaryFlag) {
                    IconLinkButton(
                        text = stringResource(id = R.string.about_gesture_navigation),
                        iconResId = R.drawable.ic_palm,
                        onClick = {
                            onboardingState.value = OnboardingState.GESTURE_ONBOARDING
                            scope.launch { sheetState.show() }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    )
                }

                // Same order as the gesture button: switch the sheet to the TTS dialog, then show
                // it.
                IconLinkButton(
                    text = stringResource(id = R.string.about_tts),
                    iconResId = R.drawable.ic_volume_up,
                    onClick = {
                        onboardingState.value = OnboardingState.TTS_ONBOARDING
                        scope.launch { sheetState.show() }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )

                TextLinkButton(
                    text = stringResource(id = R.string.about_open_source_licenses),
                    onClick = onLicensesClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )

                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = stringResource(id = R.string.app_name),
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 4.dp)
                        .align(Alignment.CenterHorizontally),
                    color = ThemeLocals.colors.text.primary,
                    style = ThemeLocals.typography.subtitle
                )

                // Children that take their color from LocalContentColor, such as Material Text and
                // Icon left at default colors, use the secondary text color here.
                CompositionLocalProvider(LocalContentColor provides ThemeLocals.colors.text.secondary) {
                    // The version: a long press opens the version sheet, five fast taps the
                    // feature-flag sheet.
                    ActionButtonLayout(onVersionLabelGesture)()
                }
            }
        }
    }
}

/**
 * Draws a header panel with rounded bottom corners and lays the large logo over it. The Box stacks
 * the column and the logo. BottomCenter puts the logo at the bottom of the column, whose last 59
 * dp are transparent, so the logo overlaps the panel's lower edge.
 */
@Composable
fun AboutTopBar(onBackPressed: () -> Unit) {
    Box {
        Column {
            Box(
                modifier = Modifier.background(
                    ThemeLocals.colors.surface.secondary,
                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                )
            ) {
                Column {
                    // The whole row is the back target, not just the arrow. Insets pad only the
                    // top and horizontal sides, so the arrow clears the status bar while the panel
                    // background still reaches under it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(
                                WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                            )
                            .padding(16.dp, 16.dp)
                            .clickable { onBackPressed() }
                    ) {
                        Icon(
                            painterResource(id = R.drawable.ic_arrow_left),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = ThemeLocals.colors.icon.primary
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // Fixed panel height below the back row. Together with the 59 dp spacer it
                    // sets how far the logo reaches into the panel.
                    Spacer(modifier = Modifier.height(88.dp))
                }
            }
            Spacer(modifier = Modifier.height(59.dp))
        }
        // Color.Unspecified keeps the drawable's own colors instead of tinting it with the content
        // color.
        Icon(
            painterResource(id = R.drawable.ic_logo_large),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter),
            tint = Color.Unspecified
        )
    }
}

/**
 * Pill-shaped outline button. RoundedCornerShape(100) means 100 percent corners, and the padding
 * is 8 dp at the sides and 12 dp at the top and bottom.
 */
@Composable
fun TextLinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100),
        border = BorderStroke(2.dp, ThemeLocals.colors.outline.accent),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = ThemeLocals.colors.text.accent
        ),
        contentPadding = PaddingValues(8.dp, 12.dp, 8.dp, 12.dp)
    ) {
        Text(text = text)
    }
}

/**
 * Same pill outline as TextLinkButton, but with 8 dp padding on every side and a leading icon.
 */
@Composable
fun IconLinkButton(text: String, iconResId: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(100),
        border = BorderStroke(2.dp, ThemeLocals.colors.outline.accent),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = ThemeLocals.colors.text.accent
        ),
        contentPadding = PaddingValues(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No tint is given, so the icon takes the button's accent content color and matches
            // the label.
            Icon(painterResource(id = iconResId), contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = text)
        }
    }
}

/**
 * The intent's action is set to ACTION_VIEW before it starts, so the system picks an app that can
 * view the parsed URI, such as a browser for an http link.
 */
fun openUrl(context: Context, url: String) {
    val encodedUrl = Uri.encode(url, "UTF-8")
    val urlDecoded = Uri.decode(encodedUrl)
    val intent = Intent(Intent.CATEGORY_BROWSABLE, Uri.parse(urlDecoded))
    intent.action = Intent.ACTION_VIEW
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        // Any exception from startActivity is logged and swallowed, for example
        // ActivityNotFoundException when nothing can open the URI. A bad link therefore leaves the
        // user on this screen instead of crashing the app.
        Logger.e(e)
    }
}

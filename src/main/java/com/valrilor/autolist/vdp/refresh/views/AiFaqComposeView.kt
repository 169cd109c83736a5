/*
 * Bridges the view model's FAQ LiveData into Compose state, asks the view model to load the FAQs
 * once per view model, and draws nothing until the state is a received list. Question taps toggle
 * an answer panel tracked in one per-item map. Votes go into a second map and are sent to the view
 * model along with the item's position in the list.
 */
package com.valrilor.autolist.vdp.refresh.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.AiFaqListState

/**
 * Feature name sent with every load, feedback call and tap event in this file.
 */
private const val FEATURE = "ai_faq"

/**
 * The listing's AI FAQ: asks the view model for the items, shows each question with its answer
 * behind a tap, and sends one helpful / not helpful vote per answer. The refresh screen's form of
 * vdp/views/AiFaqComposeView, over VdpRefreshViewModel (VdpRefreshFragment names it here).
 */
@Composable
fun AiFaqComposeView(
    sourcePage: String,
    viewModel: VdpRefreshViewModel,
    analytics: Analytics,
) {
    // Seeded from the current LiveData value, so a list that has already loaded shows on the first
    // frame.
    var state by remember { mutableStateOf(viewModel.aiFaqListLiveData.value) }
    // observeForever needs no lifecycle owner; onDispose removes the observer, so it lives exactly
    // as long as this composable keeps the same view model.
    DisposableEffect(viewModel) {
        val observer = Observer<AiFaqListState> { state = it }
        viewModel.aiFaqListLiveData.observeForever(observer)
        onDispose { viewModel.aiFaqListLiveData.removeObserver(observer) }
    }
    // Keyed on the view model, so the load runs once on entry and again only if a different view
    // model is passed; recomposition does not repeat it.
    LaunchedEffect(viewModel) { viewModel.loadAiFaqs(sourcePage, FEATURE) }

    // Any other state, including null before the first value arrives, draws nothing.
    val items = (state as? AiFaqListState.AiFaqListReceived)?.aiFaqList ?: return
    // Keyed by item uuid rather than by index, so open answers and votes stay with their item if
    // the list order changes.
    val expanded = remember { mutableStateMapOf<String, Boolean>() }
    val votes = remember { mutableStateMapOf<String, Boolean>() }
    Column(Modifier.padding(16.dp)) {
        BasicText(
            stringResource(R.string.ai_faq_title),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        items.forEachIndexed { index, item ->
            BasicText(
                item.question,
                Modifier.padding(top = 12.dp).clickable {
                    // A missing entry and false both count as closed, so the first tap opens the
                    // answer; only opening logs the tap event.
                    val open = expanded[item.uuid] != true
                    expanded[item.uuid] = open
                    if (open) analytics.trackEvent(EngagementEvent(sourcePage, FEATURE, "faq_question_tap"))
                },
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
            )
            if (expanded[item.uuid] == true) {
                BasicText(item.answer, Modifier.padding(top = 4.dp), style = TextStyle(fontSize = 14.sp))
                Row(Modifier.padding(top = 4.dp)) {
                    // Builds two buttons from one icon: true draws it upright and false rotates it
                    // 180 degrees.
                    listOf(true, false).forEach { helpful ->
                        val icon = if (votes[item.uuid] == helpful) R.drawable.ic_thumbs_up_selected else R.drawable.ic_thumbs_up_unselected
                        Image(
                            painterResource(icon),
                            stringResource(if (helpful) R.string.ai_faq_helpful else R.string.ai_faq_not_helpful),
                            Modifier.padding(end = 8.dp).rotate(if (helpful) 0f else 180f).clickable(enabled = votes[item.uuid] == null) {
                                votes[item.uuid] = helpful
                                // index is the item's position in the received list, e.g. 0 for
                                // the first question.
                                viewModel.sendFaqFeedback(item.uuid, helpful, sourcePage, FEATURE, index)
                            },
                        )
                    }
                }
            }
        }
    }
}

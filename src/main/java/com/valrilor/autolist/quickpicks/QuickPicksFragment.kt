/*
 * Hosts the quick picks card stack in a dialog and leaves the logic to QuickPicksPresenter.
 * onViewCreated reads the lead and shows a spinner. It builds the presenter and hands its card
 * models and layout manager to the stack. The presenter calls back through QuickPicksPresentable
 * to reveal cards, animate removals and swipe onward. Presenter, adapter and binding exist only
 * between onViewCreated and onDestroyView, so every callback tolerates them being null.
 */
package com.valrilor.autolist.quickpicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.databinding.QuickPicksViewBinding
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder
import javax.inject.Inject

/**
 * The quick picks dialog: vehicles like the one a lead was just sent for, as a stack of cards to
 * contact, favorite or skip. isDismissal hides the "seller contacted" confirmation, for when the
 * lead's confirmation was already shown.
 */
class QuickPicksFragment : DialogFragment(), QuickPicksPresentable {
    @Inject
    lateinit var presenterFactory: QuickPicksPresenter.Factory

    @Inject
    lateinit var leadTrackingBuilder: LeadTrackingBuilder

    private var binding: QuickPicksViewBinding? = null
    private var presenter: QuickPicksPresenter? = null
    private var adapter: QuickPicksCardStackAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection in onCreate sets presenterFactory before onViewCreated uses it.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        QuickPicksViewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A missing lead dismisses the dialog and skips all setup below.
        @Suppress("DEPRECATION")
        val lead: Lead = requireArguments().getParcelable(LEAD_KEY) ?: return dismiss()

        binding.postLeadViews.visibility =
            if (requireArguments().getBoolean(IS_DISMISSAL_KEY)) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the loaded views' space in the layout while the spinner
        // shows; onCardsUpdated swaps the two.
        binding.loadedQuickPicksViews.visibility = View.INVISIBLE
        binding.quickPicksProgress.visibility = View.VISIBLE
        binding.quickPicksCloseButton.setOnClickListener { close() }

        // The view's lifecycle scope ties presenter work to the view, not to the longer-lived
        // fragment.
        val presenter = presenterFactory.buildWith(requireContext(), this, lead, viewLifecycleOwner.lifecycleScope)
        this.presenter = presenter
        // The adapter is given presenter.cardModels; the presenter signals changes to them through
        // onCardsUpdated and onCardRemoved.
        val adapter = QuickPicksCardStackAdapter(presenter.cardModels, CardInteractionListener())
        this.adapter = adapter
        binding.quickPicksCardStack.layoutManager = presenter.manager
        binding.quickPicksCardStack.adapter = adapter
        (binding.quickPicksCardStack.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        presenter.initialize()
    }

    override fun onDestroyView() {
        // The presenter is destroyed with the view, and all three references are dropped so late
        // callbacks find null and do nothing.
        presenter?.destroy()
        presenter = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCardsUpdated() {
        val binding = binding ?: return
        binding.quickPicksProgress.visibility = View.GONE
        binding.loadedQuickPicksViews.visibility = View.VISIBLE
        adapter?.notifyDataSetChanged()
    }

    override fun onCardRemoved(index: Int) {
        adapter?.notifyItemRemoved(index)
    }

    override fun showNextCard() {
        binding?.quickPicksCardStack?.swipe()
    }

    /**
     * Shared by the close button and the end card's back button; the presenter is told before the
     * dialog goes away.
     */
    private fun close() {
        presenter?.dismiss()
        dismiss()
    }

    private inner class CardInteractionListener : QuickPicksCardStackAdapter.InteractionListener {
        override fun submitLead() {
            presenter?.submitLead()
        }

        override fun onFavorite() {
            presenter?.onFavorite()
        }

        override fun onSkip() {
            presenter?.onSkip()
        }

        override fun onImageTap() {
            presenter?.onImageTap()
        }

        override fun onLeadSubmit() {
            presenter?.onLeadSubmitted()
        }

        override fun onEndCardBackClicked() {
            close()
        }
    }

    companion object {
        private const val LEAD_KEY = "lead"
        private const val IS_DISMISSAL_KEY = "is_dismissal"

        /**
         * The lead and the flag travel in arguments, so they survive the fragment being recreated.
         */
        fun newInstance(lead: Lead, isDismissal: Boolean) = QuickPicksFragment().apply {
            arguments = Bundle().apply {
                putParcelable(LEAD_KEY, lead)
                putBoolean(IS_DISMISSAL_KEY, isDismissal)
            }
        }
    }
}

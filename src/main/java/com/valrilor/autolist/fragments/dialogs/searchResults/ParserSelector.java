/*
 * Lets a single class stand in for any of the query field parsers in SearchResultsDialogViewModel
 * by implementing Kotlin's one-argument function type. The index fixed at construction picks which
 * parser invoke applies to the Query it receives.
 */
package com.valrilor.autolist.fragments.dialogs.searchResults;

import com.valrilor.autolist.utils.Query;

import kotlin.jvm.functions.Function1;

/* Parses one field of a query, chosen by index. */
public final class ParserSelector implements Function1 {
	/**
	 * 0 is body style, 1 budget, 2 fuel, 3 location, 4 make and 5 model. Any other value, negative
	 * ones included, selects year.
	 */
	public final int parserIndex;

	public ParserSelector(int parserIndex) {
		this.parserIndex = parserIndex;
	}

	@Override
	public final Object invoke(Object input) {
		// A non-Query input throws ClassCastException here.
		Query query = (Query) input;
		switch(this.parserIndex) {
			case 0:
				return SearchResultsDialogViewModel.BodyStyleParser.parseBodyStyle(query);
			case 1:
				return SearchResultsDialogViewModel.BudgetParser.parseBudget(query);
			case 2:
				return SearchResultsDialogViewModel.FuelParser.parseFuelType(query);
			case 3:
				return SearchResultsDialogViewModel.LocationParser.parseLocation(query);
			case 4:
				return SearchResultsDialogViewModel.MakeParser.parseMake(query);
			case 5:
				return SearchResultsDialogViewModel.ModelParser.parseModel(query);
			default:
				return SearchResultsDialogViewModel.YearParser.parseYear(query);
		}
	}
}

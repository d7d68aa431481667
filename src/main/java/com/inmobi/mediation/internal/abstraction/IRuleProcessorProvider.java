/*
 * Callbacks and context queries a rule-processing client supplies: start success or failure,
 * location, refresh cause and test mode.
 */
package com.inmobi.mediation.internal.abstraction;

import android.location.Location;

public interface IRuleProcessorProvider {
	void onStartRuleProcessingSucceeded(IRuleProcessor ruleProcessor);

	void onStartRuleProcessingFailure(IRuleProcessor ruleProcessor,
			Error error);

	Location getLocation();

	boolean didLastAdRequestRefreshDueToTimer();

	boolean isTestMode();
}

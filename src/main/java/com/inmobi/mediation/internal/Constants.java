package com.inmobi.mediation.internal;

public class Constants {
	/**
	 * Thrift RuleService endpoint (GetAndroidConfig, GetConfig, GetRules).
	 */
	public static final String RULE_SERVER = "http://rules.mediation.example/rules";
}

/*
 * Builds the key/value metadata sent with each Millennial ad request from three sources:
 * demographic fields on the mediation request, extra demographics from MillennialExtras, and the
 * ad size. A source that is null is skipped, and each field is added only when it is non-null, so
 * a request with nothing set yields an empty table. The private helpers turn mediation enums into
 * the lowercase strings stored in the table.
 */
package com.inmobi.mediation.adapter.millennial;

import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;

import java.util.Hashtable;

class MillennialUtils {

	static Hashtable<String, String> getAdRequestMap(IMAdMRequest imRequest, 
			AdData adData, MillennialExtras networkExtras) {

		// Hashtable rejects null values, which the null checks below avoid.
		Hashtable<String,String> metaValues = new Hashtable<String,String>();

		if(imRequest != null){			
			if(imRequest.getKeywords() != null)
				metaValues.put("keywords", imRequest.getKeywords());

			if(imRequest.getEducation() != null)
				metaValues.put("education", MillennialUtils.getEducation(imRequest.getEducation()));

			if(imRequest.getEthnicity() != null)
				metaValues.put("ethnicity", MillennialUtils.getEthnicity(imRequest.getEthnicity()));

			if(imRequest.getGender() != null)
				metaValues.put("gender", MillennialUtils.getGender(imRequest.getGender()));

			// Age and income are stored in their toString form.
			if(imRequest.getAge() != null)
				metaValues.put("age", imRequest.getAge().toString());

			if(imRequest.getIncome() != null)
				metaValues.put("income", imRequest.getIncome().toString());

			if(imRequest.getAreaCode() != null)
				metaValues.put("zip", imRequest.getAreaCode());
		}

		if(networkExtras!=null){
			if(networkExtras.getChildren() != null)
				metaValues.put("children",networkExtras.getChildren());

			if(networkExtras.getMaritalStatus() != null)
				metaValues.put("marital", networkExtras.getMaritalStatus());

			if(networkExtras.getOrientation() != null)
				metaValues.put("orientation", networkExtras.getOrientation());

			if(networkExtras.getPolitics() != null)
				metaValues.put("politics", networkExtras.getPolitics());

			if(networkExtras.getVendor() != null)
				metaValues.put("vendor", networkExtras.getVendor());
		}

		if(adData!=null && adData.getAdSize() != null){
			AdData.IMAdMSize adSize = adData.getAdSize();
			// For example, a 320x50 size adds width "320" and height "50".
			metaValues.put("width", Integer.toString(adSize.getWidth()));
			metaValues.put("height", Integer.toString(adSize.getHeight()));
		}

		return metaValues;
	}

	private static String getGender(IMAdMRequest.IMAdMGender gender){
		// Any gender other than FEMALE or MALE maps to unknown.
		String ret = "unknown";
		switch (gender) {
		case FEMALE:
			ret = "female";
			break;
		case MALE:
			ret = "male";
			break;
		default:
			break;
		}
		return ret;
	}

	private static String getEthnicity(IMAdMRequest.IMAdMEthnicity ethnicity) {

		// Values without a case keep other, while NONE maps explicitly to unknown.
		String ret = "other";
		switch (ethnicity) {
		case ASIAN:
			ret = "asian";
			break;
		case HISPANIC:
			ret = "hispanic";
			break;
		case NATIVEAMERICAN:
			ret = "nativeamerican";
			break;
		case WHITE:
			ret = "white";
			break;
		case NONE:
			ret = "unknown";
			break;
		default:
			break;
		}
		return ret;
	}

	private static String getEducation(IMAdMRequest.IMAdMEducation edu){

		String ret = "unknown";

		switch (edu) {
		case BACHELORSDEGREE:
			ret = "bachelors";
			break;
		case COLLEGE:
			// COLLEGE maps to incollege, and unlisted values stay unknown.
			ret = "incollege";
			break;
		case DOCTORALDEGREE:
			ret = "phd";
			break;
		case HIGHSCHOOL:
			ret = "highschool";
			break;
		case MASTERSDEGREE:
			ret = "masters";
			break;
		default:
			break;
		}

		return ret;
	}
}

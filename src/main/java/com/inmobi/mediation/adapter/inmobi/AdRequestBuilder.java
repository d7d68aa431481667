/*
 * Converts a mediation ad request into an InMobi SDK request; the banner and interstitial adapters
 * call buildRequest just before loading an ad. Each optional field is copied only when present,
 * and the three profile enums are translated through switch helpers. Before the copy,
 * addTrackingParams puts a "tp" entry either into the publisher's InMobiExtras map or into a
 * static default map. buildRequest then attaches whichever of those two maps received the entry as
 * the request parameters.
 */
package com.inmobi.mediation.adapter.inmobi;

import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;

import java.util.HashMap;

/**
 * Utility class to convert IMAdMRequest to IMAdRequest.
 */
class AdRequestBuilder {
	/**
	 * Shared by every call and never cleared, so once the "tp" entry is added it stays for all
	 * later requests that fall back to this map, including ones built from a null mediation
	 * request.
	 */
	private static HashMap<String, String> defaultParams = new HashMap<String, String>();

	public static IMAdRequest buildRequest(IMAdMRequest mdiateRequest,
			IMAdMGenericAdapter imAdMGenericAdapter) {
		InMobiExtras inMobiExtras = null;
		IMAdRequest imAdRequest = new IMAdRequest();

		if (mdiateRequest != null) {
			// The cast relies on the extras for this adapter being InMobiExtras, the type both
			// adapters return from getAdNetworkExtrasType; if the call yields null, inMobiExtras
			// stays null and the request takes the default-map path.
			inMobiExtras = (InMobiExtras) mdiateRequest
					.networkExtras(imAdMGenericAdapter);
			addTrackingParams(inMobiExtras);

			// Flags are only ever switched on, so a false value leaves the IMAdRequest default
			// untouched; each null field below is likewise skipped rather than copied.
			if (mdiateRequest.isLocationInquiryAllowed()) {
				imAdRequest.setLocationInquiryAllowed(true);
			}

			if (mdiateRequest.getCurrentLocation() != null) {
				imAdRequest.setCurrentLocation(mdiateRequest
						.getCurrentLocation());
			}
			if (mdiateRequest.isTestMode()) {
				imAdRequest.setTestMode(true);
			}

			if (mdiateRequest.getKeywords() != null) {
				imAdRequest.setKeywords(mdiateRequest.getKeywords());
			}
			if (mdiateRequest.getSearchString() != null) {
				imAdRequest.setSearchString(mdiateRequest.getSearchString());
			}
			if (mdiateRequest.getEducation() != null) {
				imAdRequest.setEducation(toEducationType(mdiateRequest
						.getEducation()));
			}
			if (mdiateRequest.getGender() != null) {
				imAdRequest.setGender(toGenderType(mdiateRequest.getGender()));
			}
			if (mdiateRequest.getEthnicity() != null) {
				imAdRequest.setEthnicity(toEthnicityType(mdiateRequest
						.getEthnicity()));
			}
			if (mdiateRequest.getAge() != null) {
				imAdRequest.setAge(mdiateRequest.getAge());
			}
			if (mdiateRequest.getIncome() != null) {
				imAdRequest.setIncome(mdiateRequest.getIncome());
			}
			if (mdiateRequest.getDateOfBirth() != null) {
				imAdRequest.setDateOfBirth(mdiateRequest.getDateOfBirth());
			}
			if (mdiateRequest.getAreaCode() != null) {
				imAdRequest.setAreaCode(mdiateRequest.getAreaCode());
			}
			if (mdiateRequest.getInterests() != null) {
				imAdRequest.setInterests(mdiateRequest.getInterests());
			}
			if (mdiateRequest.getLocationWithCityStateCountry() != null) {
				// Expects "city-state-country". The limit of 3 keeps any further dashes in the
				// last part, so "A-B-C-D" gives A, B and "C-D". The value must hold at least two
				// dashes, or indexing arr throws.
				String[] arr = mdiateRequest.getLocationWithCityStateCountry()
						.split("-", 3);
				imAdRequest.setLocationWithCityStateCountry(arr[0], arr[1],
						arr[2]);
			}
			if (mdiateRequest.getPostalCode() != null) {
				imAdRequest.setPostalCode(mdiateRequest.getPostalCode());
			}
			if (mdiateRequest.getIDType(IMAdMRequest.IMAdMIDType.ID_LOGIN) != null) {
				imAdRequest.addIDType(IMAdRequest.IMIDType.ID_LOGIN,
						mdiateRequest.getIDType(IMAdMRequest.IMAdMIDType.ID_LOGIN));
			}
			if (mdiateRequest.getIDType(IMAdMRequest.IMAdMIDType.ID_SESSION) != null) {
				imAdRequest.addIDType(IMAdRequest.IMIDType.ID_SESSION,
						mdiateRequest.getIDType(IMAdMRequest.IMAdMIDType.ID_SESSION));
			}
		}
		// Same test as in addTrackingParams, so the map that received the "tp" entry is the one
		// attached to the request.
		if (inMobiExtras != null && inMobiExtras.getRequestParams() != null) {
			imAdRequest.setRequestParams(inMobiExtras.getRequestParams());
		} else {
			imAdRequest.setRequestParams(defaultParams);
		}
		return imAdRequest;
	}

	private static IMAdRequest.EducationType toEducationType(IMAdMRequest.IMAdMEducation education) {
		IMAdRequest.EducationType eduType = null;
		// Any constant not listed here falls to Edu_None; the caller has already excluded null,
		// which a switch on an enum does not accept.
		switch (education) {
		case BACHELORSDEGREE:
			eduType = IMAdRequest.EducationType.Edu_BachelorsDegree;
			break;
		case COLLEGE:
			eduType = IMAdRequest.EducationType.Edu_InCollege;
			break;
		case DOCTORALDEGREE:
			eduType = IMAdRequest.EducationType.Edu_DoctoralDegree;
			break;
		case HIGHSCHOOL:
			eduType = IMAdRequest.EducationType.Edu_HighSchool;
			break;
		case MASTERSDEGREE:
			eduType = IMAdRequest.EducationType.Edu_MastersDegree;
			break;
		case OTHER:
			eduType = IMAdRequest.EducationType.Edu_Other;
			break;
		default:
			eduType = IMAdRequest.EducationType.Edu_None;
		}

		return eduType;
	}

	private static IMAdRequest.GenderType toGenderType(IMAdMRequest.IMAdMGender gender) {
		IMAdRequest.GenderType genderType = null;
		switch (gender) {
		case FEMALE:
			genderType = IMAdRequest.GenderType.FEMALE;
			break;
		case MALE:
			genderType = IMAdRequest.GenderType.MALE;
			break;
		default:
			genderType = IMAdRequest.GenderType.NONE;
		}
		return genderType;
	}

	private static IMAdRequest.EthnicityType toEthnicityType(IMAdMRequest.IMAdMEthnicity ethnicity) {
		IMAdRequest.EthnicityType ethType = null;
		switch (ethnicity) {
		case ASIAN:
			ethType = IMAdRequest.EthnicityType.Eth_Asian;
			break;
		case BLACK:
			ethType = IMAdRequest.EthnicityType.Eth_Black;
			break;
		case HISPANIC:
			ethType = IMAdRequest.EthnicityType.Eth_Hispanic;
			break;
		case MIXED:
			ethType = IMAdRequest.EthnicityType.Eth_Mixed;
			break;
		case NATIVEAMERICAN:
			ethType = IMAdRequest.EthnicityType.Eth_NativeAmerican;
			break;
		case WHITE:
			ethType = IMAdRequest.EthnicityType.Eth_White;
			break;
		case OTHER:
			ethType = IMAdRequest.EthnicityType.Eth_Other;
			break;
		default:
			ethType = IMAdRequest.EthnicityType.Eth_None;
		}
		return ethType;
	}

	private static void addTrackingParams(InMobiExtras inMobiExtras) {
		if (inMobiExtras != null && inMobiExtras.getRequestParams() != null) {
			inMobiExtras.getRequestParams().put("tp", "c_inmobiMed");
		} else {
			defaultParams.put("tp", "c_inmobiMed");
		}
	}
}

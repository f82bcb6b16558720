/*
 * Builds the service menus as static state in two steps. initMenuMaps fills six maps, each from a
 * service code to an IdentifiedItem that holds a label from a BasePage getter and a drawable id.
 * buildMenuLists then keeps, per group, the entries whose codes appear in d.P and copies them into
 * CountedItem lists stored in l.e, l.f, l.y_2 and l.z; how l.M compares with l.N decides which
 * groups are built. buildMenuLists reads the maps with get, so initMenuMaps must run first, and
 * both methods pass the static loginActivity to the label getters.
 */
package com.norvalia;

import com.norvalia.HelperLib.SessionManage;
import com.example.commonutils.R;
import com.pelrelor.merchant.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ServiceMenus extends BasePage {
	/**
	 * Scratch entries reused by the loops in initMenuMaps; afterwards each refers to the last
	 * entry put in its map.
	 */
	public static com.norvalia.BeansLib.IdentifiedItem mainMenuEntry;
	public static com.norvalia.BeansLib.IdentifiedItem secondaryMenuEntry;
	public static com.norvalia.BeansLib.IdentifiedItem billMenuEntry;
	/**
	 * Keys: mainMenus uses the first nine getStatusCodes(), secondaryMenus the first nine
	 * getErrorCodes() and billMenus the first twenty getServiceCodes(); mobileTypes, bankMenus and
	 * travelMenus use codes written inline in initMenuMaps.
	 */
	public static HashMap mainMenus;
	public static HashMap secondaryMenus;
	public static HashMap mobileTypes;
	public static HashMap billMenus;
	/**
	 * Filled by buildMenuLists with matching entries packed from index 0; unused slots keep null
	 * and 0, which the list step skips.
	 */
	public static String[] menuLabels;
	public static String[] bankLabels;
	public static String[] billLabels;
	public static String[] travelLabels;
	public static int[] menuIcons;
	public static int[] bankIcons;
	public static int[] billIcons;
	public static int[] travelIcons;
	/**
	 * Passed to every BasePage label getter in both methods.
	 */
	public static LoginActivity loginActivity;
	public static HashMap bankMenus;
	public static HashMap travelMenus;

	public SessionManage sessionManager;

	/**
	 * Linear equals scan over the array; an empty array gives false.
	 */
	public static boolean containsString(String[] arr, String targetValue) {
		return Arrays.asList(arr).contains(targetValue);
	}

	/**
	 * Each loop pairs label i, drawable i and key i by position, so i = 1 in the first loop puts
	 * the second label with R.drawable.ic_topup under getStatusCodes()[1]. The getters must return
	 * at least as many items as each loop's count (9, 9, 3, 4, 20 and 4), or indexing throws.
	 */
	public static void initMenuMaps() {

		ServiceMenus.mainMenus = new HashMap();
		String[] homemenu = BasePage.getTopupMenuLabels(loginActivity);

		for (int i = 0; i < 9; i++) {
			ServiceMenus.mainMenuEntry = new com.norvalia.BeansLib.IdentifiedItem();
			ServiceMenus.mainMenuEntry.name = homemenu[i];
			ServiceMenus.mainMenuEntry.id = new int[] { R.drawable.registration,
					R.drawable.ic_topup, R.drawable.recharge_list,
					R.drawable.voucher, R.drawable.list,
					R.drawable.ic_outstanding, R.drawable.reports,
					R.drawable.discount, R.drawable.white_qr }[i];
			ServiceMenus.mainMenus.put(BasePage.getStatusCodes()[i],
					ServiceMenus.mainMenuEntry);
		}

		ServiceMenus.secondaryMenus = new HashMap();
		String[] homemenu1 = BasePage.getMainMenuLabels(loginActivity);
		for (int j = 0; j < 9; j++) {
			ServiceMenus.secondaryMenuEntry = new com.norvalia.BeansLib.IdentifiedItem();
			ServiceMenus.secondaryMenuEntry.name = homemenu1[j];
			// The same nine drawables as the main map, so the two maps differ only in labels and
			// keys.
			ServiceMenus.secondaryMenuEntry.id = new int[] { R.drawable.registration,
					R.drawable.ic_topup, R.drawable.recharge_list,
					R.drawable.voucher, R.drawable.list,
					R.drawable.ic_outstanding, R.drawable.reports,
					R.drawable.discount, R.drawable.white_qr }[j];
			ServiceMenus.secondaryMenus
					.put(BasePage.getErrorCodes()[j], ServiceMenus.secondaryMenuEntry);
		}

		ServiceMenus.mobileTypes = new HashMap();
		String[] postpaidmenu = BasePage.getPaymentTypeLabels(loginActivity);
		for (int k = 0; k < 3; k++) {
			final com.norvalia.BeansLib.IdentifiedItem postpaidPrepaidMenuEntry = new com.norvalia.BeansLib.IdentifiedItem();
			postpaidPrepaidMenuEntry.name = postpaidmenu[k];
			postpaidPrepaidMenuEntry.id = new int[] {
					R.drawable.ic_prepaid,
					R.drawable.ic_postpaid,
					R.drawable.ic_dthactivation }[k];
			// Keys and icons pair by position: "401" gets ic_prepaid, "403" ic_postpaid and "402"
			// ic_dthactivation, while each label comes from the getter at the same index.
			ServiceMenus.mobileTypes.put(new String[] { "401", "403",
					"402" }[k], postpaidPrepaidMenuEntry);
		}
		ServiceMenus.bankMenus = new HashMap();
		String[] banktransfer = BasePage.getTransferLabels(loginActivity);
		for (int k = 0; k < 4; k++) {
			final com.norvalia.BeansLib.IdentifiedItem banktransferMenuEntry = new com.norvalia.BeansLib.IdentifiedItem();
			banktransferMenuEntry.name = banktransfer[k];
			banktransferMenuEntry.id = new int[] { R.drawable.bank,
					R.drawable.topup,
					R.drawable.ic_money_trans,
					R.drawable.ic_live_services}[k];
			// Bank codes pair with icons in the same order: "415" with bank, "435" with topup,
			// "431" with ic_money_trans and "466" with ic_live_services.
			ServiceMenus.bankMenus.put(new String[] { "415",
					"435",
					"431",
					"466"}[k], banktransferMenuEntry);
		}

		ServiceMenus.billMenus = new HashMap();
		String[] billmenu = BasePage.getUtilityLabels(loginActivity);

		for (int l = 0; l < 20; l++) {
			ServiceMenus.billMenuEntry = new com.norvalia.BeansLib.IdentifiedItem();
			ServiceMenus.billMenuEntry.name = billmenu[l];
			ServiceMenus.billMenuEntry.id = new int[] { R.drawable.ic_electricity,
					R.drawable.ic_gas,
					R.drawable.fastag,
					R.drawable.ic_landline,
					R.drawable.educationfees,
					R.drawable.ic_ecommerce,
					R.drawable.ic_water,
					R.drawable.ic_loan,
					R.drawable.ic_internet_bill,
					R.drawable.cabletv,
					R.drawable.housing,
					R.drawable.municipaltaxes,
					R.drawable.hospital,
					R.drawable.municipalservice,
					R.drawable.subscriptionfees,
					R.drawable.ic_broadband,
					R.drawable.entertainment,
					R.drawable.ic_insurance,
					R.drawable.ic_emi,
					R.drawable.ic_credit_card}[l];
			ServiceMenus.billMenus
					.put(BasePage.getServiceCodes()[l], ServiceMenus.billMenuEntry);
		}

		ServiceMenus.travelMenus = new HashMap();
		String[] travel = BasePage.getTravelLabels(loginActivity);
		for (int k = 0; k < 4; k++) {
			final com.norvalia.BeansLib.IdentifiedItem travelMenuEntry = new com.norvalia.BeansLib.IdentifiedItem();
			travelMenuEntry.name = travel[k];
			travelMenuEntry.id = new int[] { R.drawable.bus,
					R.drawable.flight,
					R.drawable.train,
					R.drawable.ic_hotel}[k];
			ServiceMenus.travelMenus.put(new String[] { "411",
					"414",
					"419",
					"413"}[k], travelMenuEntry);
		}
	}

	/**
	 * Each group scans its codes in array order and keeps those present in d.P. For example, with
	 * d.P holding "403" and "401", the mobile group puts the 401 entry in slot 0 and the 403 entry
	 * in slot 1, and leaves slot 2 null.
	 */
	public static void buildMenuLists() {
		// When M is below N, only the top menu is built: M == N-2 uses the main map and M == N-1
		// the secondary map. For any other value below N, the top menu's arrays keep their
		// earlier contents, which may be null. The bill and travel menus are left empty.
		if (okhttp3.internal.platform.l.M < okhttp3.internal.platform.l.N) {
			billLabels = new String[0];
			travelLabels = new String[0];
			if (okhttp3.internal.platform.l.M == okhttp3.internal.platform.l.N-2){
				// The getter's return is discarded here and in each group below; labels come from
				// the entries made by initMenuMaps.
				getTopupMenuLabels(loginActivity);
				menuLabels = new String[9];
				menuIcons = new int[9];
				int menu=0;
				// menu advances only on a match, so the kept entries sit at the front of the
				// arrays in code order.
				for (int i = 0; i < 9; i++) {
					if (containsString(okhttp3.internal.platform.d.P,
							getStatusCodes()[i])) {
						final com.norvalia.BeansLib.IdentifiedItem menuEntry = (com.norvalia.BeansLib.IdentifiedItem) ServiceMenus.mainMenus.get(getStatusCodes()[i]);
						menuLabels[menu] = menuEntry.name;
						menuIcons[menu] = menuEntry.id;
						menu++;
					}
				}
			}
			else if (okhttp3.internal.platform.l.M == okhttp3.internal.platform.l.N-1){
				getMainMenuLabels(loginActivity);
				menuLabels = new String[9];
				menuIcons = new int[9];
				int menu1=0;
				for (int i = 0; i < 9; i++) {
					if (containsString(okhttp3.internal.platform.d.P,
							getErrorCodes()[i])) {
						final com.norvalia.BeansLib.IdentifiedItem menuEntry = (com.norvalia.BeansLib.IdentifiedItem) ServiceMenus.secondaryMenus.get(getErrorCodes()[i]);
						menuLabels[menu1] = menuEntry.name;
						menuIcons[menu1] = menuEntry.id;
						menu1++;
					}
				}
			}
		} else {
			// At or above l.N all four groups are built, and the mobile entries fill menuLabels
			// and menuIcons, so they take the place of the top menu.
			getPaymentTypeLabels(loginActivity);
			menuLabels = new String[3];
			menuIcons = new int[3];
			int menu2 = 0;
			for (int i = 0; i < 3; i++) {
				if (containsString(okhttp3.internal.platform.d.P,
						new String[] { "401", "403",
								"402" }[i])) {
					final com.norvalia.BeansLib.IdentifiedItem RechargeType = (com.norvalia.BeansLib.IdentifiedItem) ServiceMenus.mobileTypes
							.get(new String[] { "401", "403", "402" }[i]);
					menuLabels[menu2] = RechargeType.name;
					menuIcons[menu2] = RechargeType.id;
					menu2++;
				}
			}

			getTransferLabels(loginActivity);
			bankLabels = new String[4];
			bankIcons = new int[4];
			int menu7 = 0;
			for (int i = 0; i < 4; i++) {
				if (containsString(okhttp3.internal.platform.d.P,
						new String[] { "415",
								"435",
								"431",
								"466"}[i])) {
					final com.norvalia.BeansLib.IdentifiedItem BankingType = (com.norvalia.BeansLib.IdentifiedItem) ServiceMenus.bankMenus
							.get(new String[] { "415",
									"435",
									"431",
									"466"}[i]);
					bankLabels[menu7] = BankingType.name;
					bankIcons[menu7] = BankingType.id;
					menu7++;
				}
			}

			getUtilityLabels(loginActivity);
			// Sized for all twenty bill codes; slots past the last match stay null and 0.
			billLabels = new String[20];
			billIcons = new int[20];
			int menu4 = 0;
			for (int i = 0; i < 20; i++) {
				if (containsString(okhttp3.internal.platform.d.P,
						getServiceCodes()[i])) {
					final com.norvalia.BeansLib.IdentifiedItem billEntry = (com.norvalia.BeansLib.IdentifiedItem) ServiceMenus.billMenus.get(getServiceCodes()[i]);
					billLabels[menu4] = billEntry.name;
					billIcons[menu4] = billEntry.id;
					menu4++;
				}
			}
			getTravelLabels(loginActivity);
			travelLabels = new String[4];
			travelIcons = new int[4];
			int menu5 = 0;
			// These codes must match the keys used for travelMenus in initMenuMaps, or get returns
			// null for a code found in d.P.
			for (int i = 0; i < 4; i++) {
				if (containsString(okhttp3.internal.platform.d.P,
						new String[] { "411",
								"414",
								"419",
								"413"}[i])) {
					final com.norvalia.BeansLib.IdentifiedItem TravelType = (com.norvalia.BeansLib.IdentifiedItem) ServiceMenus.travelMenus
							.get(new String[] { "411",
									"414",
									"419",
									"413"}[i]);
					travelLabels[menu5] = TravelType.name;
					travelIcons[menu5] = TravelType.id;
					menu5++;
				}
			}
		}

		// Each CountedItem stores the drawable id in count; l.e gets a new list on every call, so
		// entries from an earlier call are dropped.
		int almenuLen = menuLabels.length;
		okhttp3.internal.platform.l.e = new ArrayList();
		com.norvalia.BeansLib.CountedItem countMenuEntry = null;
		for(int x = 0; x < almenuLen; x++){
			if(menuLabels[x] == null)continue;
			if(menuIcons[x] == 0)continue;

			countMenuEntry = new com.norvalia.BeansLib.CountedItem();
			countMenuEntry.name = menuLabels[x];
			countMenuEntry.count = menuIcons[x];
			okhttp3.internal.platform.l.e.add(countMenuEntry);
		}
		// The bank list is rebuilt only on the branch that filled bankLabels. The bill and travel
		// lists below are always rebuilt, empty when M is below N.
		if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
			int almenuBnkLen = bankLabels.length;
			okhttp3.internal.platform.l.f = new ArrayList();
			com.norvalia.BeansLib.CountedItem countbankMenuEntry = null;
			for (int x = 0; x < almenuBnkLen; x++) {
				if (bankLabels[x] == null) continue;
				if (bankIcons[x] == 0) continue;

				countbankMenuEntry = new com.norvalia.BeansLib.CountedItem();
				countbankMenuEntry.name = bankLabels[x];
				countbankMenuEntry.count = bankIcons[x];
				okhttp3.internal.platform.l.f.add(countbankMenuEntry);
			}
		}
		// The loops read billIcons and travelIcons only up to the label arrays' lengths, so the
		// empty label arrays set when M is below N need no icon arrays.
		int almenuLen2 = billLabels.length;
		okhttp3.internal.platform.l.y_2 = new ArrayList();
		com.norvalia.BeansLib.CountedItem countMenuEntry2 = null;
		for(int x = 0; x < almenuLen2; x++){
			if(billLabels[x] == null)continue;
			if(billIcons[x] == 0)continue;

			countMenuEntry2 = new com.norvalia.BeansLib.CountedItem();
			countMenuEntry2.name = billLabels[x];
			countMenuEntry2.count = billIcons[x];
			okhttp3.internal.platform.l.y_2.add(countMenuEntry2);
		}
		int almenuLen3 = travelLabels.length;
		okhttp3.internal.platform.l.z = new ArrayList();
		com.norvalia.BeansLib.CountedItem countMenuEntry3 = null;
		for(int x = 0; x < almenuLen3; x++){
			if(travelLabels[x] == null)continue;
			if(travelIcons[x] == 0)continue;

			countMenuEntry3 = new com.norvalia.BeansLib.CountedItem();
			countMenuEntry3.name = travelLabels[x];
			countMenuEntry3.count = travelIcons[x];
			okhttp3.internal.platform.l.z.add(countMenuEntry3);
		}
	}
}

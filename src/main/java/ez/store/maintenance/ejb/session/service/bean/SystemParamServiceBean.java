/*
 * Reads and writes account and location system parameters as a stateless remote EJB, and turns a
 * list of parameters into a typed SystemParamDTO. Most methods hand their arguments straight to
 * the system-param manager, fetched per call through getSystemParamManager. Two lookups,
 * getEzParamValue and the list-based getParamValue, run locally without the manager: each scans
 * the list in order and returns the value of the first entry whose name matches, or null.
 * convertListParamToDTO copies each recognised parameter into its DTO field and converts the
 * numeric ones on the way.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.consts.MaintenanceConsts;
import ez.store.maintenance.dto.SystemParamDTO;
import ez.store.maintenance.ejb.entity.EzParam;
import ez.store.maintenance.ejb.entity.SystemParam;
import ez.store.maintenance.ejb.session.manager.ISystemParamManager;
import ez.store.maintenance.ejb.session.manager.bean.SystemParamManagerBean;
import ez.store.maintenance.ejb.session.service.ISystemParamService;
import ez.utils.string.StringUtils;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Passes the ids on as (accountId, locationId), the manager's order. ProductManagerBean creates
 * this bean with new, so it needs no injection: the manager is looked up on each call.
 */
@Stateless
@Remote(ISystemParamService.class)
public class SystemParamServiceBean extends BaseMaintenanceServiceBean implements ISystemParamService {

	/**
	 * Looking the manager up on each call keeps the bean free of fields.
	 */
	private ISystemParamManager getSystemParamManager() {
		return (ISystemParamManager) getManagerBean(SystemParamManagerBean.class);
	}

	@Override
	public void insertSystemParams(List<SystemParam> systemParams) {
		// This method and updateSystemParams take whole lists and return nothing, so success is
		// signalled only by the absence of an exception.
		getSystemParamManager().insertSystemParams(systemParams);
	}

	@Override
	public void updateSystemParams(List<SystemParam> systemParams) {
		getSystemParamManager().updateSystemParams(systemParams);
	}

	@Override
	public void updateLoyalTyTokenParamAndTokenString(List<SystemParam> systemParams) {
		getSystemParamManager().updateLoyalTyTokenParamAndTokenString(systemParams);
	}

	@Override
	public List<EzParam> getEzParams() {
		// The list returned here is the usual input for getEzParamValue below, which searches it
		// without another call to the manager.
		return getSystemParamManager().getEzParams();
	}

	@Override
	public List<SystemParam> getSystemParams(Long accountId, Long locationId, List<String> paramNames) {
		// There are two overloads. This one identifies the account by its numeric id, and the next
		// one uses an account number string; both filter by locationId and the list of parameter
		// names.
		return getSystemParamManager().getSystemParams(accountId, locationId, paramNames);
	}

	@Override
	public List<SystemParam> getSystemParams(String accountNo, Long locationId, List<String> paramNames) {
		return getSystemParamManager().getSystemParams(accountNo, locationId, paramNames);
	}

	@Override
	public String getEzParamValue(String param, List<EzParam> ezParams) {
		// This is a linear scan, so with duplicate names the earliest entry wins. For example,
		// [(A,"1"), (A,"2")] with param "A" yields "1". param and ezParams must be non-null, while
		// an entry with a null name simply does not match.
		for (EzParam ezParam : ezParams) {
			if (param.equals(ezParam.getParamName()))
				return ezParam.getParamValue();
		}
		// Null means that no name matched, and callers cannot tell this apart from a matching
		// entry whose value is null.
		return null;
	}

	@Override
	public void updateSystemParamValue(Long accountId, Long locationId, String param, String value) {
		// The four arguments pass in order, with the ids first, then the name and then the new
		// value.
		getSystemParamManager().updateSystemParamValue(accountId, locationId, param, value);
	}

	@Override
	public String checkConnection() {
		// The manager's String is returned unchanged and is not interpreted at this layer.
		return getSystemParamManager().checkConnection();
	}

	@Override
	public String getParamValue(Long accountId, Long locationId, String paramName) {
		// This overload asks the manager, while the next one searches a list the caller already
		// holds.
		return getSystemParamManager().getParamValue(accountId, locationId, paramName);
	}

	@Override
	public String getParamValue(String paramName, List<SystemParam> params) {
		// Follows the same first-match rule as getEzParamValue: for params [(X,"a"), (X,"b")] and
		// paramName "X", the result is "a". paramName and params must be non-null.
		for (SystemParam param : params) {
			if (paramName.equals(param.getParamName()))
				return param.getParamValue();
		}
		// An empty list, or a list with no matching name, ends here with null.
		return null;
	}

	@Override
	public String getValueLoyalty(String paramName, Long accountId, Long locationId) {
		// Unlike the id-first methods above, this method and the next take paramName first and
		// then (accountId, locationId).
		return getSystemParamManager().getValueLoyalty(paramName, accountId, locationId);
	}

	@Override
	public SystemParam getSystemParamByParamName(String paramName, Long accountId, Long locationId) {
		return getSystemParamManager().getSystemParamByParamName(paramName, accountId, locationId);
	}

	/**
	 * Starts from the DTO's defaults and sets each property whose param name is known. Blank
	 * values are skipped; a number param that does not parse throws NumberFormatException.
	 */
	@Override
	public SystemParamDTO convertListParamToDTO(List<SystemParam> params) {
		// Each call builds a new DTO, so fields absent from params keep their initial values and
		// an empty list returns an untouched DTO.
		SystemParamDTO dto = new SystemParamDTO();
		// params must be non-null. Entries are applied in list order, so if a name appears twice,
		// the later value overwrites the earlier one.
		for (SystemParam param : params) {
			String v = param.getParamValue();
			// A null name must be skipped here, because a switch on a null String throws
			// NullPointerException. Values for which StringUtils.isNull returns true are skipped
			// too, which leaves that field unchanged.
			if (param.getParamName() == null || StringUtils.isNull(v))
				continue;
			// Trimming before the switch matters for the numeric cases. Long.valueOf(" 5") throws,
			// while "5" after the trim parses to 5. String fields are also stored trimmed.
			v = v.trim();
			// Matching is exact and case-sensitive against the name constants. Every case label
			// must be a compile-time constant String, and two labels with equal values would not
			// compile.
			switch (param.getParamName()) {
			case MaintenanceConsts.SYSTEM_PARAM_NAME_MANAGE_MODE: dto.setManageMode(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_FORMAT_NUMBER: dto.setFormatNumber(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_SELL_NEGATIVE: dto.setInventorySellNegative(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_EDIT_PRICE: dto.setSellEditPrice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_EDIT_NOTE: dto.setSellEditNote(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_SELL_REDUCTION: dto.setInventorySellReduction(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_PAYING_INVOICE: dto.setSellDeletePayingInvoice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DEBIT: dto.setSellDebit(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE: dto.setInventoryProductBalance(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SALE_VIEW_WHOLESALE_PRICE: dto.setSaleViewWholesalePrice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_STOREKEEPER_VIEW_WHOLESALE_PRICE: dto.setStorekeeperWiewWholesalePrice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_STOREKEEPER_VIEW_PRICE: dto.setStorekeeperViewPrice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_STOREKEEPER_EDIT_PRICE: dto.setStorekeeperEditPrice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_BARCODE: dto.setProductBarcode(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_EXPORT_PRODUCT_EXCEL: dto.setExportProductExcel(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_START_SESSION: dto.setStartSession(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_RETURN: dto.setSellReturn(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_WHOLESALE: dto.setSellWholeSale(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_LOYALTY_BY_EZTOKEN: dto.setLoyaltyByEzToken(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_VAT_OPTION: dto.setSellVatOption(v); break;
			// Double.valueOf accepts "10" or "10.5", but "10%" throws NumberFormatException. That
			// exception ends the whole conversion, so entries later in the list are never applied.
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_VAT_VALUE: dto.setSellVatValue(Double.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PRODUCT_MATERIAL: dto.setProductMaterial(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PRINT_KITCHEN: dto.setPrintKitchen(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_MATERIAL_BALANCE: dto.setInventoryMaterialBalance(v); break;
			// Long.valueOf needs a plain integer: "12" gives 12, while "12.0" throws.
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY: dto.setInventoryProductMinQty(Long.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY: dto.setInventoryProductMaxQty(Long.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_WHOLESALE_PRICE: dto.setInventoryProductWholesalePrice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_MODE: dto.setSellMode(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_INVOICE_TYPE: dto.setSellInvoiceType(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_PRINT_INVOICE: dto.setSellPrintInvoice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_PRINT_CONFIRM: dto.setSellPrintConfirm(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_PAPER_SIZE: dto.setSellPaperSize(v); break;
			// Integer.valueOf limits the value to the int range, so "3000000000" throws
			// NumberFormatException rather than wrapping around.
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_PRINT_NUMBER: dto.setSellPrintNumber(Integer.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_KITCHEN_PRINT_NUMBER: dto.setKitchenPrintNumber(Integer.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRINT_INVOICE: dto.setInventoryPrintInvoice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_RECEIPT_TITLE: dto.setSellReceiptTitle(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_RECEIPT_FOOTER: dto.setSellReceiptFooter(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_CURRENCY_UNIT: dto.setCurrencyUnit(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PRINT_PAYING_INVOICE: dto.setPrintPayingInvoice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_STOCK_OUT_TITLE: dto.setSellStockOutTitle(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_CUSTOMER_LOAN_LIMIT: dto.setCustomerLoanLimit(v); break;
			// This uses the same Double parsing as the VAT value, so "1e6" is read as 1000000.0.
			case MaintenanceConsts.SYSTEM_PARAM_NAME_CUSTOMER_LOAN_LIMIT_AMOUNT: dto.setCustomerLoanLimitAmount(Double.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PRINT_INVOICE_BARCODE: dto.setPrintInvoiceBarcode(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_ORDER_RECEIPT_TITLE: dto.setOrderReceiptTitle(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PRINT_CUSTOMER_LOAN: dto.setPrintCustomerLoan(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SALE_VIEW_INVOICE: dto.setSaleViewInvoice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SALE_VIEW_OTHER_ORDER: dto.setSaleViewOtherOrder(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SALE_VIEW_ORDER: dto.setSaleViewOrder(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SALE_EDIT_PRODUCT: dto.setSaleEditProduct(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_MODE: dto.setInventoryMode(v); break;
			// Inventory paper size is parsed as an int, whereas the sell paper size above is kept
			// as a String.
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PAPER_SIZE: dto.setInventoryPaperSize(Integer.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRINT_NUMBER: dto.setInventoryPrintNumber(Integer.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_PAYING_INVOICE_REQUIRE_PASSWORD: dto.setSellDeletePayingInvoiceRequirePassword(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_PAYING_INVOICE_PASSWORD: dto.setSellDeletePayingInvoicePassword(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_ORDER: dto.setSellDeleteOrder(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_AFTER_ORDER_KITCHEN: dto.setSellDeleteOrderAfterOrderKitchen(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_REQUIRE_PASSWORD: dto.setSellDeleteOrderRequirePassword(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_PASSWORD: dto.setSellDeleteOrderPassword(v); break;
			// Like the print counts, this is parsed with Integer.valueOf, so a non-integer text
			// stops the conversion.
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_TIME: dto.setSellDeleteOrderTime(Integer.valueOf(v)); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SALE_CONFIRM_ORDER: dto.setSaleConfirmOrder(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PAYMENT_BY_BANK: dto.setPaymentByBank(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_PAYMENT_BY_PREPAID: dto.setPaymentByPrepaid(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_CUSTOMER_CARD_NUMBER: dto.setCustomerCardNumber(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_CUSTOMER_PREPAID_CARD: dto.setCustomerPrepaidCard(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_CUSTOMER_PREPAID_CARD_PIN_CODE: dto.setCustomerPrepaidCardPinCode(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_EMAIL_MARKETING_APPROVAL: dto.setEmailMarketingApproval(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SMTP_SERVER: dto.setSmtpServer(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SMTP_USER: dto.setSmtpUser(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SMTP_PASSWORD: dto.setSmtpPassword(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SMTP_PORT: dto.setSmtpPort(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_MANAGER_CUSTOMER: dto.setManagerCustomer(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_MANAGER_EXPORT_CUSTOMER: dto.setManagerExportCustomer(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_SP_COLLECT_DEBIT_NO_INVOICE: dto.setCollectDebitNoInvoice(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_ORDER_VERSION_2: dto.setOderVersion2(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE_SUBTRACT_ORDER: dto.setProductBalanceSubtractOrder(v); break;
			// These two cases use constants with an SP_ prefix instead of SYSTEM_PARAM_NAME_, so a
			// search for that prefix misses them.
			case MaintenanceConsts.SP_USE_EXCHANGE_RATE: dto.setUserExchangeRate(v); break;
			case MaintenanceConsts.SP_STOREKEEPER_CONFIRM_TRANSACTION: dto.setConfirmWarehouse(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_BANK_BIN: dto.setBankBin(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_BANK_NAME: dto.setBankName(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_BANK_ACCOUNT_NAME: dto.setBankAccountName(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_BANK_ACCOUNT_NUMBER: dto.setBankAccountNumber(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_QR_TEMPLATE: dto.setQrTemplate(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_QR_PAYMENT_CONTENT: dto.setQrPaymentContent(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_QR_PAYMENT_CONTENT_WITH_ID: dto.setQrPaymentContentWithID(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_QR_PAYMENT_CONTENT_WITH_DATE: dto.setQrPaymentContentWithDate(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A5: dto.setHeightMaginBarcodeFormatTypeA5(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A5: dto.setHeightBarcodeFormatTypeA5(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4: dto.setHeightMaginBarcodeFormatTypeA4(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4: dto.setHeightBarcodeFormatTypeA4(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CN: dto.setHeightMaginBarcodeFormatTypeA4100CN(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CN: dto.setHeightBarcodeFormatTypeA4100CN(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CP: dto.setHeightMaginBarcodeFormatTypeA4100CP(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CP: dto.setHeightBarcodeFormatTypeA4100CP(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CN: dto.setHeightMaginBarcodeFormatTypeA4180CN(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CN: dto.setHeightBarcodeFormatTypeA4180CN(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CP: dto.setHeightMaginBarcodeFormatTypeA4180CP(v); break;
			case MaintenanceConsts.SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CP: dto.setHeightBarcodeFormatTypeA4180CP(v); break;
			// Names with no case here are ignored without error, so any new parameter needs its
			// own case to reach the DTO.
			default: break;
			}
		}
		// The DTO filled during the loop is returned, holding trimmed strings and parsed numbers,
		// and nothing is kept between calls.
		return dto;
	}
}

/*
 * Holds a large set of configuration values in one serializable object. Many of them are String
 * flags that the constructor sets to "0" or "1"; the rest are a few boxed numbers (VAT value,
 * quantity limits, print counts, paper size, delete-order time) and free-text values for receipts,
 * SMTP mail, import settings, barcode heights and bank QR payment data. The no-argument
 * constructor fills a chosen subset with defaults. Every other field stays null until its setter
 * runs. The private fields are exposed through plain getter and setter pairs that store and return
 * the reference as given, with no checks or conversion, so any validation is left to callers.
 */
package ez.store.maintenance.dto;

import java.io.Serializable;

public class SystemParamDTO implements Serializable {

	/**
	 * Keeping this fixed lets Java serialization read streams written before fields were added or
	 * removed. Deserialization of a Serializable class does not run its constructor or field
	 * initializers, so a field missing from the stream comes back null, not with the default set
	 * below.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays at "0" from the constructor until setManageMode changes it. formatNumber on the next
	 * line gets no default and starts as null.
	 */
	private String manageMode;	
	private String formatNumber;	
	private String inventorySellNegative;	
	private String sellEditPrice;
	private String sellEditNote;
	private String inventorySellReduction;
	private String sellDeletePayingInvoice;
	private String sellDebit;	
	private String inventoryProductBalance;
	
	/**
	 * The constructor sets "1" on the two wholesale-price view flags here. It sets "0" on
	 * storekeeperViewPrice and storekeeperEditPrice, "1" on storekeeperDeleteProductInventory, and
	 * "0" on productBarcode.
	 */
	private String saleViewWholesalePrice;
	private String storekeeperWiewWholesalePrice;
	private String storekeeperViewPrice;
	private String storekeeperEditPrice;
	private String storekeeperDeleteProductInventory;
	private String productBarcode;
	
	private String exportProductExcel;
	private String startSession;
	private String sellReturn;
	private String sellWholeSale;
	/**
	 * loyaltyByEzToken and sellWholeSale, just above, have their own accessors placed ahead of the
	 * constructor rather than with the rest. Both default to "0".
	 */
	private String loyaltyByEzToken;
	
	private String sellVatOption;
	/**
	 * Boxed Double, so it can hold null if a caller stores one. The constructor starts it at 0d,
	 * so a fresh object reports 0.0 rather than null.
	 */
	private Double sellVatValue;	
	private String productMaterial;	
	private String printKitchen;
	private String inventoryMaterialBalance;
	
	/**
	 * Both limits are boxed Long values that the constructor starts at 0L. The setters accept any
	 * pair, including a minimum above the maximum, so any ordering rule must be kept by callers.
	 */
	private Long inventoryProductMinQty;
	private Long inventoryProductMaxQty;
	private String inventoryProductWholesalePrice;
	private String sellMode;
	private String sellInvoiceType;
	private String sellPrintInvoice;
	private String sellPrintConfirm;
	private String sellPaperSize;
	/**
	 * sellPrintNumber and kitchenPrintNumber are both Integer and both default to 1.
	 * configPrintNumber further down holds a similar count as a String with no default.
	 */
	private Integer sellPrintNumber;
	private Integer kitchenPrintNumber;
	private String inventoryPrintInvoice;
	private String sellReceiptTitle;
	private String sellReceiptFooter;
	private String currencyUnit;
	private String printPayingInvoice;
	private String sellStockOutTitle;
	/**
	 * The flag and its amount are stored separately: customerLoanLimit defaults to "0" and
	 * customerLoanLimitAmount to 0.00. Nothing here ties one to the other.
	 */
	private String customerLoanLimit;
	private Double customerLoanLimitAmount;
	private String printInvoiceBarcode;
	private String orderReceiptTitle;
	private String printCustomerLoan;
	private String saleViewInvoice;
	private String saleViewOtherOrder;
	private String saleViewOrder;
	private String saleEditProduct;
	
	// inventory
	private String inventoryMode;
	/**
	 * Paper sizes use different types: inventoryPaperSize is an Integer, while sellPaperSize and
	 * configPaperSize are Strings. A caller moving a value between them has to convert it.
	 */
	private Integer inventoryPaperSize;
	private Integer inventoryPrintNumber;
	
	// delete invoice / order
	private String sellDeletePayingInvoiceRequirePassword;
	/**
	 * Both delete passwords are plain String fields. The constructor sets them to null explicitly
	 * and sets their RequirePassword flags to "0".
	 */
	private String sellDeletePayingInvoicePassword;
	private String sellDeleteOrder;
	private String sellDeleteOrderAfterOrderKitchen;
	private String sellDeleteOrderRequirePassword;
	private String sellDeleteOrderPassword;
	/**
	 * The field name starts with a capital letter, but its accessors getManagerCustomer and
	 * setManagerCustomer define the bean property managerCustomer. ManagerExportCustomer follows
	 * the same pattern.
	 */
	private String ManagerCustomer;
	/**
	 * Integer that the constructor starts at 0. It is stored as given, with no range check.
	 */
	private Integer sellDeleteOrderTime; 
	// order
	private String saleConfirmOrder;
	
	// payment
	private String paymentByBank;
	private String paymentByPrepaid;
	
	// customer
	private String customerCardNumber;
	private String customerPrepaidCard;
	/**
	 * No default is set for the PIN code, so it stays null while customerPrepaidCard defaults to
	 * "0".
	 */
	private String customerPrepaidCardPinCode;
	
	// email marketing
	private String emailMarketingApproval;
	/**
	 * The constructor sets none of the four SMTP values, so all start as null. smtpPort is a
	 * String, so any numeric use needs parsing by the caller.
	 */
	private String smtpServer;
	private String smtpUser;
	private String smtpPassword;
	private String smtpPort;
	
	// import setting
	private String configImportMode;
	/**
	 * The constructor sets none of the import-setting fields, so each starts as null even where a
	 * matching sell setting has a default.
	 */
	private String configInvoiceType;
	private String configPaperSize;
	private String configPrintInvoice;
	private String configPosMode;
	private String configPrintConfirm;
	private String configPrintNumber;
	
	//barcode print
	private String heightMaginBarcodeFormatTypeA5;
	/**
	 * Every barcode height and margin is a String with no default, so each starts as null. Turning
	 * them into measurements is left to whoever reads them.
	 */
	private String heightBarcodeFormatTypeA5;
	private String heightMaginBarcodeFormatTypeA4;
	private String heightBarcodeFormatTypeA4;
 	private String heightMaginBarcodeFormatTypeA4100CN;
	private String heightBarcodeFormatTypeA4100CN;
	private String heightMaginBarcodeFormatTypeA4100CP;
	private String heightBarcodeFormatTypeA4100CP;
	private String heightMaginBarcodeFormatTypeA4180CN;
	private String heightBarcodeFormatTypeA4180CN;	
	private String heightMaginBarcodeFormatTypeA4180CP;
	private String heightBarcodeFormatTypeA4180CP;	
	/**
	 * Like productBalanceSubtractOrder below it, this flag gets no constructor default and starts
	 * as null.
	 */
	private String collectDebitNoInvoice;
	private String ManagerExportCustomer;
	/**
	 * The declaration initializer runs before the constructor body on normal construction, giving
	 * "0". The constructor never assigns this field.
	 */
	private String oderVersion_2 = "0";
	private String revenueManagementReport;
	private String productBalanceSubtractOrder;
	/**
	 * String that the constructor sets to "0", not a numeric rate.
	 */
	private String userExchangeRate;	
	private String confirmWarehouse;
	// invoice QR code
	private String bankBin;
	/**
	 * The four bank fields start as empty strings, not null. A caller that passes null to a setter
	 * brings null back.
	 */
	private String bankName;
	private String bankAccountName;
	private String bankAccountNumber;
	private String qrTemplate; 
	private String qrPaymentContent;
	/**
	 * qrPaymentContent and its WithID and WithDate variants get no default and start as null.
	 */
	private String qrPaymentContentWithID;
	private String qrPaymentContentWithDate;

	/**
	 * The accessor pair names the bean property oderVersion2, without the underscore. Tools that
	 * bind by getter and setter see that name, while field-based tools see oderVersion_2.
	 */
	public String getOderVersion2() {
		return oderVersion_2;
	}

	public void setOderVersion2(String oderVersion2) {
		this.oderVersion_2 = oderVersion2;
	}

	/**
	 * Returns the capitalised field directly. The constructor default is "1".
	 */
	public String getManagerExportCustomer() {
		return ManagerExportCustomer;
	}

	public void setManagerExportCustomer(String ManagerExportCustomer) {
		this.ManagerExportCustomer = ManagerExportCustomer;
	}

	public String getSellWholeSale() {
		return sellWholeSale;
	}

	public void setSellWholeSale(String sellWholeSale) {
		this.sellWholeSale = sellWholeSale;
	}
	
	public String getLoyaltyByEzToken() {
		return loyaltyByEzToken;
	}

	public void setLoyaltyByEzToken(String loyaltyByEzToken) {
		this.loyaltyByEzToken = loyaltyByEzToken;
	}

	/**
	 * Returns ManagerCustomer, which the constructor sets to "1".
	 */
	public String getManagerCustomer() {
		return ManagerCustomer;
	}

	public void setManagerCustomer(String ManagerCustomer) {
		this.ManagerCustomer = ManagerCustomer;
	}


	/**
	 * Returns the boxed count, which is 1 after construction. It is null only if a caller stored
	 * null.
	 */
	public Integer getKitchenPrintNumber() {
		return kitchenPrintNumber;
	}

	public void setKitchenPrintNumber(Integer kitchenPrintNumber) {
		this.kitchenPrintNumber = kitchenPrintNumber;
	}

	
	/**
	 * Assigns defaults to a subset of fields. Any field not assigned here, such as formatNumber,
	 * sellEditNote, the receipt and stock-out titles, the SMTP, import, barcode and QR content
	 * fields, collectDebitNoInvoice and productBalanceSubtractOrder, stays null. oderVersion_2
	 * already holds "0" from its initializer when this body starts.
	 */
	public SystemParamDTO(){
		this.manageMode="0";
		this.inventorySellNegative="0";
		this.sellEditPrice="1";
		this.inventorySellReduction="1";
		this.sellDeletePayingInvoice="1";
		this.sellDebit="0";
		this.inventoryProductBalance="0";
		
		this.saleViewWholesalePrice="1";
		this.storekeeperWiewWholesalePrice="1";
		this.storekeeperEditPrice="0";
		this.storekeeperViewPrice="0";
		this.storekeeperDeleteProductInventory="1";
		this.productBarcode="0";
		
		this.exportProductExcel="0";
		this.startSession="0";
		this.sellReturn="0";
		
		this.sellVatOption="0";
		// The double literal 0d is autoboxed to a Double of 0.0.
		this.sellVatValue=0d;
		this.productMaterial="0";
		
		this.inventoryMaterialBalance="0";
		
		// The long literals 0l are autoboxed to Long values of 0 for both the minimum and the
		// maximum quantity.
		this.inventoryProductMinQty=0l;
		this.inventoryProductMaxQty=0l;
		this.inventoryProductWholesalePrice="0";
		
		this.sellMode="1";
		this.sellInvoiceType="1";
		this.sellPrintInvoice="0";
		this.sellPrintConfirm="0";
		this.sellPaperSize="1";
		this.sellPrintNumber=1;
		
		this.inventoryPrintInvoice="0";
		
		this.printPayingInvoice="0";
		this.printKitchen="0";
		
		this.customerLoanLimit="0";
		this.customerLoanLimitAmount=0.00d;
		
		this.printInvoiceBarcode="0";
		this.printCustomerLoan="0";
		this.saleViewInvoice="1";
		this.saleViewOtherOrder="1";
		
		this.saleViewOrder="1";
		this.saleEditProduct="1";
		
		this.inventoryMode="1";
		
		// Integer.parseInt("2") yields int 2, which is then autoboxed into the Integer field. The
		// result matches assigning 2 directly.
		this.inventoryPaperSize=Integer.parseInt("2");
		this.inventoryPrintNumber=1;
		
		this.sellDeletePayingInvoiceRequirePassword="0";
		// Assigning null here leaves the same state as not assigning it at all, since reference
		// fields already start as null.
		this.sellDeletePayingInvoicePassword=null;
		this.sellDeleteOrder="1";
		this.sellDeleteOrderRequirePassword="0";
		this.sellDeleteOrderPassword=null;
		this.sellDeleteOrderTime=0;
		this.saleConfirmOrder="1";
		
		this.paymentByBank="0";
		this.paymentByPrepaid="0";
		this.customerCardNumber="0";
		this.customerPrepaidCard="0";
		this.emailMarketingApproval="0";
		
		this.emailMarketingApproval="0";
		// Currency code defaulting to "VND". It is a free String, and setCurrencyUnit stores
		// whatever text it is given.
		this.currencyUnit="VND";
		this.sellDeleteOrderAfterOrderKitchen="1";
		this.kitchenPrintNumber=1;
		this.ManagerCustomer="1"; 
		this.ManagerExportCustomer="1";	
		this.sellWholeSale="0";	
		this.loyaltyByEzToken="0";	
 		// Defaults to a fixed uppercase identifier string. setRevenueManagementReport replaces it
 		// with any value, including null.
 		this.revenueManagementReport="SP_REVENUE_MANAGEMENT_REPORT_BY_HAEVA";
		this.userExchangeRate="0";
		this.confirmWarehouse="0";	

		// Empty strings here mean a new object reports blank bank details rather than null.
		this.bankBin="";
		this.bankName="";
		this.bankAccountName="";
		this.bankAccountNumber="";
		// qrTemplate defaults to "0", while the QR payment content strings are left null.
		this.qrTemplate="0";

	}
	
	public String getManageMode() {
		return manageMode;
	}
	public void setManageMode(String manageMode) {
		this.manageMode = manageMode;
	}
	public String getFormatNumber() {
		return formatNumber;
	}
	public void setFormatNumber(String formatNumber) {
		this.formatNumber = formatNumber;
	}
	public String getInventorySellNegative() {
		return inventorySellNegative;
	}
	public void setInventorySellNegative(String inventorySellNegative) {
		this.inventorySellNegative = inventorySellNegative;
	}
	public String getSellEditPrice() {
		return sellEditPrice;
	}
	public void setSellEditPrice(String sellEditPrice) {
		this.sellEditPrice = sellEditPrice;
	}
	public String getSellEditNote() {
		return sellEditNote;
	}
	public void setSellEditNote(String sellEditNote) {
		this.sellEditNote = sellEditNote;
	}
	public String getInventorySellReduction() {
		return inventorySellReduction;
	}
	public void setInventorySellReduction(String inventorySellReduction) {
		this.inventorySellReduction = inventorySellReduction;
	}
	public String getSellDeleteOrderAfterOrderKitchen() {
		return sellDeleteOrderAfterOrderKitchen;
	}

	public void setSellDeleteOrderAfterOrderKitchen(String sellDeleteOrderAfterOrderKitchen) {
		this.sellDeleteOrderAfterOrderKitchen = sellDeleteOrderAfterOrderKitchen;
	}
	public String getSellDeletePayingInvoice() {
		return sellDeletePayingInvoice;
	}
	public void setSellDeletePayingInvoice(String sellDeletePayingInvoice) {
		this.sellDeletePayingInvoice = sellDeletePayingInvoice;
	}
	public String getSellDebit() {
		return sellDebit;
	}
	public void setSellDebit(String sellDebit) {
		this.sellDebit = sellDebit;
	}
	/**
	 * Returns the flag as stored. It defaults to "0" after construction.
	 */
	public String getInventoryProductBalance() {
		return inventoryProductBalance;
	}
	public void setInventoryProductBalance(String inventoryProductBalance) {
		this.inventoryProductBalance = inventoryProductBalance;
	}
	public String getSaleViewWholesalePrice() {
		return saleViewWholesalePrice;
	}

	public void setSaleViewWholesalePrice(String saleViewWholesalePrice) {
		this.saleViewWholesalePrice = saleViewWholesalePrice;
	}

	/**
	 * The getter name matches the field as spelled, so the bean property is
	 * storekeeperWiewWholesalePrice.
	 */
	public String getStorekeeperWiewWholesalePrice() {
		return storekeeperWiewWholesalePrice;
	}

	public void setStorekeeperWiewWholesalePrice(String storekeeperWiewWholesalePrice) {
		this.storekeeperWiewWholesalePrice = storekeeperWiewWholesalePrice;
	}

	public String getProductBarcode() {
		return productBarcode;
	}

	public void setProductBarcode(String productBarcode) {
		this.productBarcode = productBarcode;
	}

	public String getStorekeeperViewPrice() {
		return storekeeperViewPrice;
	}

	public void setStorekeeperViewPrice(String storekeeperViewPrice) {
		this.storekeeperViewPrice = storekeeperViewPrice;
	}

	public String getStorekeeperEditPrice() {
		return storekeeperEditPrice;
	}

	public void setStorekeeperEditPrice(String storekeeperEditPrice) {
		this.storekeeperEditPrice = storekeeperEditPrice;
	}

	public String getExportProductExcel() {
		return exportProductExcel;
	}

	public void setExportProductExcel(String exportProductExcel) {
		this.exportProductExcel = exportProductExcel;
	}

	public String getStartSession() {
		return startSession;
	}

	public void setStartSession(String startSession) {
		this.startSession = startSession;
	}

	public String getSellReturn() {
		return sellReturn;
	}
	public void setSellReturn(String sellReturn) {
		this.sellReturn = sellReturn;
	}	
	public String getSellVatOption() {
		return sellVatOption;
	}
	public void setSellVatOption(String sellVatOption) {
		this.sellVatOption = sellVatOption;
	}
	/**
	 * Returns the boxed Double as stored. A caller that unboxes it to a primitive double gets a
	 * NullPointerException if a null was set.
	 */
	public Double getSellVatValue() {
		return sellVatValue;
	}
	public void setSellVatValue(Double sellVatValue) {
		this.sellVatValue = sellVatValue;
	}
	public String getProductMaterial() {
		return productMaterial;
	}
	public void setProductMaterial(String productMaterial) {
		this.productMaterial = productMaterial;
	}
	public String getPrintKitchen() {
		return printKitchen;
	}
	public void setPrintKitchen(String printKitchen) {
		this.printKitchen = printKitchen;
	}
	public String getInventoryMaterialBalance() {
		return inventoryMaterialBalance;
	}
	public void setInventoryMaterialBalance(String inventoryMaterialBalance) {
		this.inventoryMaterialBalance = inventoryMaterialBalance;
	}
	/**
	 * Returns the boxed minimum, 0 after construction. Unboxing a stored null throws
	 * NullPointerException.
	 */
	public Long getInventoryProductMinQty() {
		return inventoryProductMinQty;
	}
	public void setInventoryProductMinQty(Long inventoryProductMinQty) {
		this.inventoryProductMinQty = inventoryProductMinQty;
	}
	/**
	 * Returns the boxed maximum. Like the minimum, it is not compared against any other value
	 * here.
	 */
	public Long getInventoryProductMaxQty() {
		return inventoryProductMaxQty;
	}
	public void setInventoryProductMaxQty(Long inventoryProductMaxQty) {
		this.inventoryProductMaxQty = inventoryProductMaxQty;
	}
	public String getInventoryProductWholesalePrice() {
		return inventoryProductWholesalePrice;
	}
	public void setInventoryProductWholesalePrice(String inventoryProductWholesalePrice) {
		this.inventoryProductWholesalePrice = inventoryProductWholesalePrice;
	}
	public String getStorekeeperDeleteProductInventory() {
		return storekeeperDeleteProductInventory;
	}
	public void setStorekeeperDeleteProductInventory(String storekeeperDeleteProductInventory) {
		this.storekeeperDeleteProductInventory = storekeeperDeleteProductInventory;
	}
	
	public String getSellMode() {
		return sellMode;
	}
	public void setSellMode(String sellMode) {
		this.sellMode = sellMode;
	}
	
	public String getSellInvoiceType() {
		return sellInvoiceType;
	}
	public void setSellInvoiceType(String sellInvoiceType) {
		this.sellInvoiceType = sellInvoiceType;
	}
	
	public String getSellPrintInvoice() {
		return sellPrintInvoice;
	}
	public void setSellPrintInvoice(String sellPrintInvoice) {
		this.sellPrintInvoice = sellPrintInvoice;
	}
	
	public String getSellPrintConfirm() {
		return sellPrintConfirm;
	}
	public void setSellPrintConfirm(String sellPrintConfirm) {
		this.sellPrintConfirm = sellPrintConfirm;
	}
	public String getSellPaperSize() {
		return sellPaperSize;
	}
	public void setSellPaperSize(String sellPaperSize) {
		this.sellPaperSize = sellPaperSize;
	}
	
	/**
	 * Returns the sell print count, which is 1 by default. No lower or upper bound is applied on
	 * set.
	 */
	public Integer getSellPrintNumber() {
		return sellPrintNumber;
	}

	public void setSellPrintNumber(Integer sellPrintNumber) {
		this.sellPrintNumber = sellPrintNumber;
	}

	public String getInventoryPrintInvoice() {
		return inventoryPrintInvoice;
	}
	public void setInventoryPrintInvoice(String inventoryPrintInvoice) {
		this.inventoryPrintInvoice = inventoryPrintInvoice;
	}
	public String getSellReceiptTitle() {
		return sellReceiptTitle;
	}
	public void setSellReceiptTitle(String sellReceiptTitle) {
		this.sellReceiptTitle = sellReceiptTitle;
	}
	public String getSellReceiptFooter() {
		return sellReceiptFooter;
	}
	public void setSellReceiptFooter(String sellReceiptFooter) {
		this.sellReceiptFooter = sellReceiptFooter;
	}
	public String getCurrencyUnit() {
		return currencyUnit;
	}
	public void setCurrencyUnit(String currencyUnit) {
		this.currencyUnit = currencyUnit;
	}
	
	public String getPrintPayingInvoice() {
		return printPayingInvoice;
	}

	public void setPrintPayingInvoice(String printPayingInvoice) {
		this.printPayingInvoice = printPayingInvoice;
	}

	public String getSellStockOutTitle() {
		return sellStockOutTitle;
	}
	public void setSellStockOutTitle(String sellStockOutTitle) {
		this.sellStockOutTitle = sellStockOutTitle;
	}
	public String getCustomerLoanLimit() {
		return customerLoanLimit;
	}
	public void setCustomerLoanLimit(String customerLoanLimit) {
		this.customerLoanLimit = customerLoanLimit;
	}
	/**
	 * Returns the limit amount as a Double, 0.0 by default. It is independent of the
	 * customerLoanLimit flag value.
	 */
	public Double getCustomerLoanLimitAmount() {
		return customerLoanLimitAmount;
	}
	public void setCustomerLoanLimitAmount(Double customerLoanLimitAmount) {
		this.customerLoanLimitAmount = customerLoanLimitAmount;
	}
	public String getPrintInvoiceBarcode() {
		return printInvoiceBarcode;
	}
	public void setPrintInvoiceBarcode(String printInvoiceBarcode) {
		this.printInvoiceBarcode = printInvoiceBarcode;
	}
	public String getOrderReceiptTitle() {
		return orderReceiptTitle;
	}
	public void setOrderReceiptTitle(String orderReceiptTitle) {
		this.orderReceiptTitle = orderReceiptTitle;
	}
	public String getPrintCustomerLoan() {
		return printCustomerLoan;
	}
	public void setPrintCustomerLoan(String printCustomerLoan) {
		this.printCustomerLoan = printCustomerLoan;
	}
	public String getSaleViewInvoice() {
		return saleViewInvoice;
	}
	public void setSaleViewInvoice(String saleViewInvoice) {
		this.saleViewInvoice = saleViewInvoice;
	}
	public String getSaleViewOtherOrder() {
		return saleViewOtherOrder;
	}
	public void setSaleViewOtherOrder(String saleViewOtherOrder) {
		this.saleViewOtherOrder = saleViewOtherOrder;
	}
	public String getSaleViewOrder() {
		return saleViewOrder;
	}
	public void setSaleViewOrder(String saleViewOrder) {
		this.saleViewOrder = saleViewOrder;
	}
	public String getInventoryMode() {
		return inventoryMode;
	}
	public void setInventoryMode(String inventoryMode) {
		this.inventoryMode = inventoryMode;
	}
	
	/**
	 * Returns the inventory paper size, which is 2 after construction through the parseInt
	 * default.
	 */
	public Integer getInventoryPaperSize() {
		return inventoryPaperSize;
	}

	public void setInventoryPaperSize(Integer inventoryPaperSize) {
		this.inventoryPaperSize = inventoryPaperSize;
	}

	public Integer getInventoryPrintNumber() {
		return inventoryPrintNumber;
	}

	public void setInventoryPrintNumber(Integer inventoryPrintNumber) {
		this.inventoryPrintNumber = inventoryPrintNumber;
	}

	public String getSellDeletePayingInvoiceRequirePassword() {
		return sellDeletePayingInvoiceRequirePassword;
	}
	public void setSellDeletePayingInvoiceRequirePassword(String sellDeletePayingInvoiceRequirePassword) {
		this.sellDeletePayingInvoiceRequirePassword = sellDeletePayingInvoiceRequirePassword;
	}
	/**
	 * Returns the stored password text unchanged, null by default.
	 */
	public String getSellDeletePayingInvoicePassword() {
		return sellDeletePayingInvoicePassword;
	}
	public void setSellDeletePayingInvoicePassword(String sellDeletePayingInvoicePassword) {
		this.sellDeletePayingInvoicePassword = sellDeletePayingInvoicePassword;
	}
	public String getSellDeleteOrder() {
		return sellDeleteOrder;
	}
	public void setSellDeleteOrder(String sellDeleteOrder) {
		this.sellDeleteOrder = sellDeleteOrder;
	}
	public String getSellDeleteOrderRequirePassword() {
		return sellDeleteOrderRequirePassword;
	}
	public void setSellDeleteOrderRequirePassword(String sellDeleteOrderRequirePassword) {
		this.sellDeleteOrderRequirePassword = sellDeleteOrderRequirePassword;
	}
	public String getSellDeleteOrderPassword() {
		return sellDeleteOrderPassword;
	}
	public void setSellDeleteOrderPassword(String sellDeleteOrderPassword) {
		this.sellDeleteOrderPassword = sellDeleteOrderPassword;
	}
	
	/**
	 * Returns the boxed time value, 0 by default. A stored null reaches callers as null.
	 */
	public Integer getSellDeleteOrderTime() {
		return sellDeleteOrderTime;
	}

	public void setSellDeleteOrderTime(Integer sellDeleteOrderTime) {
		this.sellDeleteOrderTime = sellDeleteOrderTime;
	}

	public String getSaleConfirmOrder() {
		return saleConfirmOrder;
	}
	public void setSaleConfirmOrder(String saleConfirmOrder) {
		this.saleConfirmOrder = saleConfirmOrder;
	}
	public String getPaymentByBank() {
		return paymentByBank;
	}
	public void setPaymentByBank(String paymentByBank) {
		this.paymentByBank = paymentByBank;
	}
	public String getPaymentByPrepaid() {
		return paymentByPrepaid;
	}
	public void setPaymentByPrepaid(String paymentByPrepaid) {
		this.paymentByPrepaid = paymentByPrepaid;
	}
	public String getCustomerCardNumber() {
		return customerCardNumber;
	}
	public void setCustomerCardNumber(String customerCardNumber) {
		this.customerCardNumber = customerCardNumber;
	}
	public String getCustomerPrepaidCard() {
		return customerPrepaidCard;
	}
	public void setCustomerPrepaidCard(String customerPrepaidCard) {
		this.customerPrepaidCard = customerPrepaidCard;
	}
	public String getCustomerPrepaidCardPinCode() {
		return customerPrepaidCardPinCode;
	}
	public void setCustomerPrepaidCardPinCode(String customerPrepaidCardPinCode) {
		this.customerPrepaidCardPinCode = customerPrepaidCardPinCode;
	}
	public String getEmailMarketingApproval() {
		return emailMarketingApproval;
	}
	public void setEmailMarketingApproval(String emailMarketingApproval) {
		this.emailMarketingApproval = emailMarketingApproval;
	}
	public String getSmtpServer() {
		return smtpServer;
	}
	public void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
	}
	public String getSmtpUser() {
		return smtpUser;
	}
	public void setSmtpUser(String smtpUser) {
		this.smtpUser = smtpUser;
	}
	/**
	 * Returns the SMTP password exactly as stored, null unless a caller has set it.
	 */
	public String getSmtpPassword() {
		return smtpPassword;
	}
	public void setSmtpPassword(String smtpPassword) {
		this.smtpPassword = smtpPassword;
	}
	public String getSmtpPort() {
		return smtpPort;
	}
	/**
	 * Stores the port as text. Any parsing, and any handling of a non-numeric value, happens in
	 * the caller.
	 */
	public void setSmtpPort(String smtpPort) {
		this.smtpPort = smtpPort;
	}
	public String getConfigImportMode() {
		return configImportMode;
	}
	public void setConfigImportMode(String configImportMode) {
		this.configImportMode = configImportMode;
	}
	public String getConfigInvoiceType() {
		return configInvoiceType;
	}
	public void setConfigInvoiceType(String configInvoiceType) {
		this.configInvoiceType = configInvoiceType;
	}
	public String getConfigPaperSize() {
		return configPaperSize;
	}
	public void setConfigPaperSize(String configPaperSize) {
		this.configPaperSize = configPaperSize;
	}
	public String getConfigPrintInvoice() {
		return configPrintInvoice;
	}
	public void setConfigPrintInvoice(String configPrintInvoice) {
		this.configPrintInvoice = configPrintInvoice;
	}
	public String getConfigPosMode() {
		return configPosMode;
	}
	public void setConfigPosMode(String configPosMode) {
		this.configPosMode = configPosMode;
	}
	public String getConfigPrintConfirm() {
		return configPrintConfirm;
	}
	public void setConfigPrintConfirm(String configPrintConfirm) {
		this.configPrintConfirm = configPrintConfirm;
	}
	/**
	 * Returns the import print count as a String, null by default, unlike the Integer
	 * sellPrintNumber.
	 */
	public String getConfigPrintNumber() {
		return configPrintNumber;
	}
	public void setConfigPrintNumber(String configPrintNumber) {
		this.configPrintNumber = configPrintNumber;
	}
	/**
	 * Returns the A5 margin height as stored text, null until set.
	 */
	public String getHeightMaginBarcodeFormatTypeA5() {
		return heightMaginBarcodeFormatTypeA5;
	}
	public void setHeightMaginBarcodeFormatTypeA5(String heightMaginBarcodeFormatTypeA5) {
		this.heightMaginBarcodeFormatTypeA5 = heightMaginBarcodeFormatTypeA5;
	}
	public String getHeightBarcodeFormatTypeA5() {
		return heightBarcodeFormatTypeA5;
	}
	public void setHeightBarcodeFormatTypeA5(String heightBarcodeFormatTypeA5) {
		this.heightBarcodeFormatTypeA5 = heightBarcodeFormatTypeA5;
	}
	public String getHeightMaginBarcodeFormatTypeA4() {
		return heightMaginBarcodeFormatTypeA4;
	}
	public void setHeightMaginBarcodeFormatTypeA4(String heightMaginBarcodeFormatTypeA4) {
		this.heightMaginBarcodeFormatTypeA4 = heightMaginBarcodeFormatTypeA4;
	}
	public String getHeightBarcodeFormatTypeA4() {
		return heightBarcodeFormatTypeA4;
	}
	public void setHeightBarcodeFormatTypeA4(String heightBarcodeFormatTypeA4) {
		this.heightBarcodeFormatTypeA4 = heightBarcodeFormatTypeA4;
	}
	
	public String getHeightMaginBarcodeFormatTypeA4100CN() {
		return heightMaginBarcodeFormatTypeA4100CN;
	}

	public void setHeightMaginBarcodeFormatTypeA4100CN(String heightMaginBarcodeFormatTypeA4100CN) {
		this.heightMaginBarcodeFormatTypeA4100CN = heightMaginBarcodeFormatTypeA4100CN;
	}

	public String getHeightBarcodeFormatTypeA4100CN() {
		return heightBarcodeFormatTypeA4100CN;
	}

	public void setHeightBarcodeFormatTypeA4100CN(String heightBarcodeFormatTypeA4100CN) {
		this.heightBarcodeFormatTypeA4100CN = heightBarcodeFormatTypeA4100CN;
	}

	public String getHeightMaginBarcodeFormatTypeA4100CP() {
		return heightMaginBarcodeFormatTypeA4100CP;
	}

	public void setHeightMaginBarcodeFormatTypeA4100CP(
			String heightMaginBarcodeFormatTypeA4100CP) {
		this.heightMaginBarcodeFormatTypeA4100CP = heightMaginBarcodeFormatTypeA4100CP;
	}

	public String getHeightBarcodeFormatTypeA4100CP() {
		return heightBarcodeFormatTypeA4100CP;
	}

	public void setHeightBarcodeFormatTypeA4100CP(String heightBarcodeFormatTypeA4100CP) {
		this.heightBarcodeFormatTypeA4100CP = heightBarcodeFormatTypeA4100CP;
	}

	public String getHeightMaginBarcodeFormatTypeA4180CN() {
		return heightMaginBarcodeFormatTypeA4180CN;
	}

	public void setHeightMaginBarcodeFormatTypeA4180CN(
			String heightMaginBarcodeFormatTypeA4180CN) {
		this.heightMaginBarcodeFormatTypeA4180CN = heightMaginBarcodeFormatTypeA4180CN;
	}

	public String getHeightBarcodeFormatTypeA4180CN() {
		return heightBarcodeFormatTypeA4180CN;
	}

	public void setHeightBarcodeFormatTypeA4180CN(String heightBarcodeFormatTypeA4180CN) {
		this.heightBarcodeFormatTypeA4180CN = heightBarcodeFormatTypeA4180CN;
	}

	public String getHeightMaginBarcodeFormatTypeA4180CP() {
		return heightMaginBarcodeFormatTypeA4180CP;
	}

	public void setHeightMaginBarcodeFormatTypeA4180CP(
			String heightMaginBarcodeFormatTypeA4180CP) {
		this.heightMaginBarcodeFormatTypeA4180CP = heightMaginBarcodeFormatTypeA4180CP;
	}

	public String getHeightBarcodeFormatTypeA4180CP() {
		return heightBarcodeFormatTypeA4180CP;
	}

	public void setHeightBarcodeFormatTypeA4180CP(String heightBarcodeFormatTypeA4180CP) {
		this.heightBarcodeFormatTypeA4180CP = heightBarcodeFormatTypeA4180CP;
	}

	public String getSaleEditProduct() {
		return saleEditProduct;
	}

	public void setSaleEditProduct(String saleEditProduct) {
		this.saleEditProduct = saleEditProduct;
	}

	public String getCollectDebitNoInvoice() {
		return collectDebitNoInvoice;
	}

	public void setCollectDebitNoInvoice(String collectDebitNoInvoice) {
		this.collectDebitNoInvoice = collectDebitNoInvoice;
	}

	public String getProductBalanceSubtractOrder() {
		return productBalanceSubtractOrder;
	}

	public void setProductBalanceSubtractOrder(String productBalanceSubtractOrder) {
		this.productBalanceSubtractOrder = productBalanceSubtractOrder;
	}

	/**
	 * Returns the report identifier string, which is the fixed default unless a setter replaced
	 * it.
	 */
	public String getRevenueManagementReport() {
		return revenueManagementReport;
	}

	public void setRevenueManagementReport(String revenueManagementReport) {
		this.revenueManagementReport = revenueManagementReport;
	} 

	public String getUserExchangeRate() {
		return userExchangeRate;
	}

	public void setUserExchangeRate(String userExchangeRate) {
		this.userExchangeRate = userExchangeRate;
	}

	public String getConfirmWarehouse() {
		return confirmWarehouse;
	}

	public void setConfirmWarehouse(String confirmWarehouse) {
		this.confirmWarehouse = confirmWarehouse;
	}

	public String getBankBin() {
		return bankBin;
	}

	public void setBankBin(String bankBin) {
		this.bankBin = bankBin;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankAccountName() {
		return bankAccountName;
	}

	/**
	 * The parameter is named accountName, but it writes bankAccountName.
	 */
	public void setBankAccountName(String accountName) {
		this.bankAccountName = accountName;
	}

	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	/**
	 * The parameter is named accountNumber, but it writes bankAccountNumber. The empty-string
	 * default is replaced as given.
	 */
	public void setBankAccountNumber(String accountNumber) {
		this.bankAccountNumber = accountNumber;
	}

	public String getQrTemplate() {
		return qrTemplate;
	}

	public void setQrTemplate(String qrTemplate) {
		this.qrTemplate = qrTemplate;
	}

	/**
	 * Returns null unless set, since the constructor gives the QR payment content strings no
	 * default.
	 */
	public String getQrPaymentContent() {
		return qrPaymentContent;
	}

	public void setQrPaymentContent(String qrPaymentContent) {
		this.qrPaymentContent = qrPaymentContent;
	}

	public String getQrPaymentContentWithID() {
		return qrPaymentContentWithID;
	}

	public void setQrPaymentContentWithID(String qrPaymentContentWithID) {
		this.qrPaymentContentWithID = qrPaymentContentWithID;
	}

	public String getQrPaymentContentWithDate() {
		return qrPaymentContentWithDate;
	}

	public void setQrPaymentContentWithDate(String qrPaymentContentWithDate) {
		this.qrPaymentContentWithDate = qrPaymentContentWithDate;
	}

}

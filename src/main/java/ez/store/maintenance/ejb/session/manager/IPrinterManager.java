/*
 * Declares printer maintenance and printer-to-product links: printers are added, updated, deleted
 * and searched, and links are added, deleted, updated and searched with paging. Printer and
 * product ids are BigInteger, while chain and branch ids are Long.
 */
package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Printer;
import ez.store.maintenance.ejb.entity.vo.ViewPrinterProduct;

import java.math.BigInteger;
import java.util.List;

public interface IPrinterManager extends IBaseMaintenanceManager {

	Printer addPrinters(Printer printer);

	BigInteger updatePrinters(BigInteger printId, Printer printer);
	
	long deletePrinters(BigInteger printId, String lastModifiedBy);
	
	/**
	 * currentPage and itemsPerPage are primitive ints, so null cannot be passed to mean no paging.
	 */
	List<ViewPrinterProduct> searchPrinterProducts(Long chainId, Long branchId, BigInteger printId, BigInteger productId, String orderClause, int currentPage, int itemsPerPage);
	
	List<Printer> searchPrinters(Long chainId, Long branchId, BigInteger printId, String orderClause, int currentPage, int itemsPerPage);
	
	BigInteger addPrinterProduct(Printer printer, List<BigInteger> productIds);
	
	long deletePrinterProduct(BigInteger printId, BigInteger productId);
	
	/**
	 * The old printer and product ids find the existing link; the new printer entity and product
	 * id replace them.
	 */
	BigInteger updatePrinterProduct(BigInteger oldPrinterId, BigInteger oldProductId, Printer newPrinter, BigInteger newProductId);
}

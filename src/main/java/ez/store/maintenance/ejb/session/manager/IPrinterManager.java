package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.Printer;
import ez.store.maintenance.ejb.entity.vo.ViewPrinterProduct;

import java.math.BigInteger;
import java.util.List;

public interface IPrinterManager extends IBaseMaintenanceManager {

	Printer addPrinters(Printer printer);

	/**
	 * Printer and product ids are BigInteger throughout this interface, while chainId and branchId
	 * are Long.
	 */
	BigInteger updatePrinters(BigInteger printId, Printer printer);
	
	long deletePrinters(BigInteger printId, String lastModifiedBy);
	
	/**
	 * offset and limit are primitive ints, so null cannot be passed to mean no paging.
	 */
	List<ViewPrinterProduct> searchPrinterProducts(Long chainId, Long branchId, BigInteger printId, BigInteger productId, String keyword, int offset, int limit);
	
	List<Printer> searchPrinters(Long chainId, Long branchId, BigInteger printId, String keyword, int offset, int limit);
	
	BigInteger addPrinterProduct(Printer printer, List<BigInteger> productIds);
	
	long deletePrinterProduct(BigInteger printId, BigInteger productId);
	
	BigInteger updatePrinterProduct(BigInteger printProductId, BigInteger printId, Printer printer, BigInteger productId);
}

/*
 * Checks system parameters: storing, reading and updating them, and converting them into a
 * SystemParamDTO. It also checks what switching the barcode and wholesale-price settings off and
 * back on does to a stored product. Each product is saved with the account id as its product id,
 * so stored() reads it back by that id. The restore tests expect a second off save not to
 * overwrite the value kept for restoring.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ez.store.authenticate.ejb.session.manager.bean.Criteria;
import ez.store.maintenance.dto.SystemParamDTO;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.SystemParam;
import ez.store.maintenance.ejb.session.service.ISystemParamService;
import ez.store.maintenance.ejb.session.service.bean.SystemParamServiceBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SystemParamServiceTest {

	private final ISystemParamService service = Container.service(SystemParamServiceBean.class, ISystemParamService.class);
	private final long accountId = System.nanoTime();

	/**
	 * Builds a parameter for this account at location 1 without storing it; callers pass it to
	 * insert or update.
	 */
	private SystemParam param(String name, String value) {
		SystemParam p = new SystemParam();
		p.setAccountId(accountId);
		p.setLocationId(1L);
		p.setParamName(name);
		p.setParamValue(value);
		return p;
	}

	@Test
	public void storesReadsUpdatesAndConvertsSettings() {
		service.insertSystemParams(Arrays.asList(param("SP_SELL_MODE", "2"), param("SP_INVENTORY_PRODUCT_MIN_QTY", "5"),
				param("SP_SELL_VAT_VALUE", "10")));
		assertEquals("5", service.getParamValue(accountId, 1L, "SP_INVENTORY_PRODUCT_MIN_QTY"));
		// The update changes SP_SELL_MODE and adds SP_SELL_PRINT_NUMBER, which was never inserted,
		// so the list below has 3 + 1 = 4 rows.
		service.updateSystemParams(Arrays.asList(param("SP_SELL_MODE", "1"), param("SP_SELL_PRINT_NUMBER", "3")));

		List<SystemParam> params = service.getSystemParams(accountId, 1L, null);
		assertEquals(4, params.size());
		// This overload looks the name up in the given list instead of the store.
		assertEquals("1", service.getParamValue("SP_SELL_MODE", params));
		// The DTO turns text values into typed fields: "5" becomes Long 5, "10" becomes Double
		// 10.0 and "3" becomes Integer 3.
		SystemParamDTO dto = service.convertListParamToDTO(params);
		assertEquals("1", dto.getSellMode());
		assertEquals(Long.valueOf(5), dto.getInventoryProductMinQty());
		assertEquals(Double.valueOf(10), dto.getSellVatValue());
		assertEquals(Integer.valueOf(3), dto.getSellPrintNumber());
		assertEquals("ok", service.checkConnection());

		assertNull(service.getParamValue(accountId, 1L, "SP_NO_SUCH_PARAM"));
		assertNull(service.getParamValue("SP_NO_SUCH_PARAM", params));
		// A name list filters the rows: an unknown name gives an empty list, while the null list
		// above gave all four.
		assertEquals(0, service.getSystemParams(accountId, 1L, Collections.singletonList("SP_NO_SUCH_PARAM")).size());
	}

	private Product product(String code) {
		Product product = new Product();
		// The product id is set by hand from the account id rather than generated, so stored() can
		// find it.
		product.setProductId(BigInteger.valueOf(accountId));
		product.setAccountId(accountId);
		product.setLocationId(1L);
		product.setProductType("1");
		product.setDispStatus("1");
		product.setProductCode(code);
		product.setWholesalePrice(new BigDecimal("100"));
		service.persist(product);
		return product;
	}

	private Product stored(Product product) {
		return (Product) service.getAllObject(Product.class, Collections.singletonMap(new Criteria("productId", "="), (Object) product.getProductId())).get(0);
	}

	@Test
	public void barcodeSwitchedBackAfterTwoSavesRestoresTheNewestCode() {
		Product product = product("A-1");
		// After the first off save the merge makes A-2 the live code. The second off save must
		// keep A-2 as the code to restore, and the switch back on is expected to bring back A-2,
		// not A-1.
		service.updateSystemParams(Collections.singletonList(param("SP_PRODUCT_BARCODE", "0")));
		product.setProductCode("A-2");
		service.merge(product);
		service.updateSystemParams(Collections.singletonList(param("SP_PRODUCT_BARCODE", "0")));
		service.updateSystemParams(Collections.singletonList(param("SP_PRODUCT_BARCODE", "1")));
		assertEquals("A-2", stored(product).getProductCode());
	}

	@Test
	public void settingsSavedOffTwiceRestoreTheValuesWhenSwitchedOn() {
		Product product = product("W-1");
		List<SystemParam> off = Arrays.asList(param("SP_INVENTORY_PRODUCT_WHOLESALE_PRICE", "0"), param("SP_PRODUCT_BARCODE", "0"));
		service.updateSystemParams(off);
		// Wholesale price off sets the stored price from 100 to zero. The second off save must not
		// keep that zero as the value to restore, since the switch on is expected to give back
		// 100.
		assertEquals(0, BigDecimal.ZERO.compareTo(stored(product).getWholesalePrice()));
		service.updateSystemParams(off);
		service.updateSystemParams(Arrays.asList(param("SP_INVENTORY_PRODUCT_WHOLESALE_PRICE", "1"), param("SP_PRODUCT_BARCODE", "1")));
		assertEquals("W-1", stored(product).getProductCode());
		assertEquals(0, new BigDecimal("100").compareTo(stored(product).getWholesalePrice()));
	}
}

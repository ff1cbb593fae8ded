/*
 * Exercises the product service. Units and products are created under a per-run account and
 * location, then linked to further units with quantities, barcodes and prices, searched, repriced,
 * cloned, deleted logically and imported from invoice lines. Each product has a default unit link,
 * and prices are read back both from the product and from its unit links through unitLink, so each
 * price write is checked in both places. The import tests build InvoiceDetail lines with line,
 * have them matched to existing products by name or code, and check the units, quantities and
 * prices derived per line.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ez.store.maintenance.dto.ProductMaterialLocationDTO;
import ez.store.maintenance.ejb.entity.InvoiceDetail;
import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductMaterial;
import ez.store.maintenance.ejb.entity.ProductMaterialPK;
import ez.store.maintenance.ejb.entity.ProductUnit;
import ez.store.maintenance.ejb.entity.ProductUnitProduct;
import ez.store.maintenance.ejb.entity.ProductUnitProductPK;
import ez.store.maintenance.ejb.entity.SystemParam;
import ez.store.maintenance.ejb.entity.vo.ViewProduct;
import ez.store.maintenance.ejb.entity.vo.ViewProductUnitProduct;
import ez.store.maintenance.ejb.entity.vo.ViewService;
import ez.store.maintenance.ejb.session.service.IProductService;
import ez.store.maintenance.ejb.session.service.IProductSubcriber;
import ez.store.maintenance.ejb.session.service.bean.ProductServiceBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.ejb.EJBException;

import org.junit.Test;

public class ProductServiceTest {

	private final IProductService service = Container.service(ProductServiceBean.class, IProductService.class);
	private final long accountId = System.nanoTime();
	/**
	 * The location is one above the account, so the two ids differ while both stay unique per run.
	 */
	private final long locationId = accountId + 1;

	private Long unit(String name) {
		ProductUnit u = new ProductUnit();
		u.setAccountId(accountId);
		u.setAccountNo("7");
		u.setLocationId(locationId);
		u.setUnitName(name);
		u.setDispStatus("1");
		return ((ProductUnit) service.persist(u)).getProductUnitId();
	}

	/**
	 * Builds an unsaved type-1 product on the given default unit, with no id. Tests that need
	 * another type or a fixed id set it before addProduct.
	 */
	private Product newProduct(String name, Long unitId, String price) {
		Product p = new Product();
		p.setAccountId(accountId);
		p.setAccountNo("7");
		p.setLocationId(locationId);
		p.setProductType("1");
		p.setProductCode("C" + name);
		p.setProductName(name);
		p.setDefaultProductUnitId(unitId);
		p.setPrice(new BigDecimal(price));
		p.setProductMaterialOption("0");
		p.setDispStatus("1");
		p.setRegDttm(new Date());
		p.setRegUser("test");
		return p;
	}

	/** Adds a product under an id of its own, so that ids never meet within one millisecond. */
	private Product add(String name, Long unitId, String price) {
		Product p = newProduct(name, unitId, price);
		p.setProductId(BigInteger.valueOf(System.nanoTime()));
		return service.addProduct(p);
	}

	/**
	 * Adds a non-default unit link whose quantity counts default units per this unit (12 for a
	 * crate of 12), at a fixed price of 100.
	 */
	private ProductUnitProduct link(Product p, Long unitId, String quantity, String barcode) {
		ProductUnitProductPK id = new ProductUnitProductPK();
		id.setProductId(p.getProductId());
		id.setProductUnitId(unitId);
		ProductUnitProduct pup = new ProductUnitProduct();
		pup.setId(id);
		pup.setDefaultUnit("0");
		pup.setQuantity(new BigDecimal(quantity));
		pup.setPrice(new BigDecimal("100"));
		pup.setBarcode(barcode);
		pup.setAccountId(accountId);
		pup.setLocationId(locationId);
		pup.setDispStatus("1");
		return service.addProductUnitProduct(pup);
	}

	private BigDecimal price(BigInteger productId) {
		return service.getProduct(accountId, locationId, productId).getPrice();
	}

	/**
	 * Picks the link for one unit from getProductUnit, or null when the product has no link to it.
	 */
	private ViewProductUnitProduct unitLink(BigInteger productId, Long unitId) {
		for (ViewProductUnitProduct v : service.getProductUnit(productId))
			if (v.getId().getProductUnitId().equals(unitId))
				return v;
		return null;
	}

	/**
	 * One invoice line for the import tests, priced 20 unless a test overrides it. As in
	 * ("Coffee", crate, box, "1", "12"), quantity counts unitId units and baseQuantity the
	 * baseUnitId units they hold.
	 */
	private InvoiceDetail line(String name, Long unitId, Long baseUnitId, String quantity, String baseQuantity) {
		InvoiceDetail d = new InvoiceDetail();
		d.setAccountId(accountId);
		d.setAccountNo("7");
		d.setLocationId(locationId);
		d.setProductType("1");
		d.setProductName(name);
		d.setProductCode("C" + name);
		d.setCategoryName("Drinks");
		d.setManufactureName("Maker");
		d.setUnitName("box");
		d.setBaseUnitName("box");
		d.setProductUnitId(unitId);
		d.setBaseUnitId(baseUnitId);
		d.setQuantity(new BigDecimal(quantity));
		d.setBaseQuantity(new BigDecimal(baseQuantity));
		d.setPrice(new BigDecimal("20"));
		return d;
	}

	@Test
	public void addsAProductWithItsDefaultUnit() {
		Long box = unit("box");
		// No id is set, so addProduct assigns one and creates the default unit link with it.
		Product p = service.addProduct(newProduct("Green tea", box, "12.5"));

		assertNotNull(p.getProductId());
		assertEquals(0, new BigDecimal("12.5").compareTo(price(p.getProductId())));
		List<ViewProductUnitProduct> units = service.getProductUnit(p.getProductId());
		assertEquals(1, units.size());
		assertEquals(box, units.get(0).getId().getProductUnitId());
		// The link made by addProduct is flagged "1" as the default, unlike the "0" that link()
		// sets.
		assertEquals("1", units.get(0).getDefaultUnit());
		assertEquals("box", units.get(0).getUnitName());
	}

	@Test
	public void findsByKeywordAndInThePagedListWithItsCount() {
		Long box = unit("box");
		Product tea = add("Green tea", box, "10");
		add("Black tea", box, "11");
		add("Coffee", box, "12");

		// Of the three names, the keyword matches Green tea alone.
		List<Product> found = service.getProductForPosByKeyword(locationId, "Green");
		assertEquals(1, found.size());
		assertEquals(tea.getProductId(), found.get(0).getProductId());

		// Offset 0 and size 1 over the two tea products return Black tea, and offset 1 returns
		// Green tea, although Green tea was added first.
		List<ViewProduct> page = service.searchProduct(accountId, locationId, "1", "tea", 0L, 0L, "", "", 0, 1);
		assertEquals(1, page.size());
		assertEquals("Black tea", page.get(0).getProductName());
		assertEquals("Green tea", service.searchProduct(accountId, locationId, "1", "tea", 0L, 0L, "", "", 1, 1).get(0).getProductName());
		assertEquals(2, service.countProduct(accountId, locationId, "1", "tea", 0L, 0L, ""));
		// The two-argument count takes no keyword and counts all three products.
		assertEquals(3, service.countProduct(accountId, locationId));
	}

	@Test
	public void editsThePrice() {
		Long box = unit("box");
		Product p = add("Green tea", box, "10");
		p.setPrice(new BigDecimal("15"));
		p.setUpdDttm(new Date());
		p.setUpdUser("editor");
		service.updateProduct(p);
		assertEquals(0, new BigDecimal("15").compareTo(price(p.getProductId())));
		// updateProduct also writes the new price onto the default box link.
		assertEquals(0, new BigDecimal("15").compareTo(unitLink(p.getProductId(), box).getPrice()));

		// type 1 writes the wholesale price, any other type the unit price
		p.setWholesalePrice(new BigDecimal("9"));
		p.setPrice(new BigDecimal("99"));
		// Type 1 writes the wholesale price alone: the stored price stays 15 although p now
		// carries 99.
		service.updateProductWholesaleOrUnitprice(p, 1);
		Product stored = service.getProduct(accountId, locationId, p.getProductId());
		assertEquals(0, new BigDecimal("9").compareTo(stored.getWholesalePrice()));
		assertEquals(0, new BigDecimal("15").compareTo(stored.getPrice()));
		p.setPrice(new BigDecimal("16"));
		// Type 2 writes the unit price 16 to both the product and the default link, while the link
		// keeps the wholesale price 9 set before.
		service.updateProductWholesaleOrUnitprice(p, 2);
		assertEquals(0, new BigDecimal("16").compareTo(price(p.getProductId())));
		assertEquals(0, new BigDecimal("16").compareTo(unitLink(p.getProductId(), box).getPrice()));
		assertEquals(0, new BigDecimal("9").compareTo(unitLink(p.getProductId(), box).getWholesalePrice()));
	}

	@Test
	public void addsASecondUnitLink() {
		Long box = unit("box");
		Long crate = unit("crate");
		Product p = add("Green tea", box, "10");
		// The barcode is built from accountId, so it is unique per run.
		link(p, crate, "12", "B" + accountId);

		List<ViewProductUnitProduct> units = service.getProductUnit(p.getProductId());
		assertEquals(2, units.size());
		ViewProductUnitProduct second = unitLink(p.getProductId(), crate);
		assertEquals("0", second.getDefaultUnit());
		assertEquals("crate", second.getUnitName());
		assertEquals(0, new BigDecimal("12").compareTo(second.getQuantity()));
	}

	@Test
	public void looksAUnitUpByItsId() {
		Long box = unit("box");
		assertEquals("box", service.getProductUnit(accountId, locationId, box).getUnitName());
		// No unit of this account has the id box + 1, so the lookup returns null.
		assertNull(service.getProductUnit(accountId, locationId, box + 1));
	}

	@Test
	public void importsANewAndAnExistingProduct() {
		Long box = unit("box");
		Product tea = add("Green tea", box, "10");
		// Coffee comes with unit names but no unit ids; the check below expects the new product to
		// end up on the box unit, priced at the line's 20.
		InvoiceDetail fresh = line("Coffee", null, null, "1", "1");
		// The name differs from Green tea only in case. With the last argument true, the match
		// takes the line's price of 14.
		InvoiceDetail existing = line("green TEA", box, box, "1", "1");
		existing.setPrice(new BigDecimal("14"));

		List<InvoiceDetail> result = service.importProductData("importer", Arrays.asList(fresh, existing), true);

		// Results come back in input order, with product ids filled in.
		assertEquals(tea.getProductId(), result.get(1).getProductId());
		assertEquals(0, new BigDecimal("14").compareTo(price(tea.getProductId())));
		BigInteger coffee = result.get(0).getProductId();
		assertNotEquals(tea.getProductId(), coffee);
		assertEquals("Coffee", service.getProduct(accountId, locationId, coffee).getProductName());
		assertEquals(0, new BigDecimal("20").compareTo(price(coffee)));
		assertEquals(box, unitLink(coffee, box).getId().getProductUnitId());
		assertEquals(2, service.countProduct(accountId, locationId));
	}

	@Test
	public void clonesTheStoreIntoANewOne() {
		Long box = unit("box");
		Product tea = add("Green tea", box, "10");
		long newAccountId = System.nanoTime();
		long newLocationId = newAccountId + 1;

		// Copies the products of account number "7" at locationId into the new account and
		// location, under number "8".
		service.cloneProductData("7", locationId, newAccountId, "8", newLocationId, "cloner");

		List<ViewProduct> clone = service.searchProduct(newAccountId, newLocationId, "", "", 0L, 0L, "", "", 0, 10);
		assertEquals(1, clone.size());
		assertEquals("Green tea", clone.get(0).getProductName());
		assertEquals("box", clone.get(0).getUnitName());
		assertNotEquals(tea.getProductId(), clone.get(0).getProductId());
		// The clone gets a product id and a box unit of its own, with the same unit name.
		assertNotEquals(box, clone.get(0).getDefaultProductUnitId());
		assertEquals(1, service.getProductUnit(clone.get(0).getProductId()).size());
		// The source store still has its single product.
		assertEquals(1, service.countProduct(accountId, locationId, "", "", 0L, 0L, ""));
	}

	@Test
	public void deletesAProductLogically() {
		Long box = unit("box");
		Product tea = add("Green tea", box, "10");
		add("Black tea", box, "11");

		// The row stays with display status "9", drops out of search and count, and its unit links
		// are no longer listed.
		service.deleteLogicalProduct(tea.getProductId(), "remover");

		List<ViewProduct> active = service.searchProduct(accountId, locationId, "", "", 0L, 0L, "", "", 0, 10);
		assertEquals(1, active.size());
		assertEquals("Black tea", active.get(0).getProductName());
		assertEquals(1, service.countProduct(accountId, locationId, "", "", 0L, 0L, ""));
		assertEquals("9", service.getProductNoDispStatus(accountId, locationId, tea.getProductId()).getDispStatus());
		assertTrue(service.getProductUnit(tea.getProductId()).isEmpty());
	}

	@Test
	public void servicesAreEditedListedCountedAndDownloadedByUpdateDate() {
		// One minute back: the service updated just now counts as changed since then, while a time
		// one minute ahead finds nothing.
		Date before = new Date(System.currentTimeMillis() - 60000);
		Product massage = newProduct("Massage", unit("hour"), "200");
		// Type 3 marks a service, which the service queries list and the type-1 product query does
		// not.
		massage.setProductType("3");
		massage.setProductId(BigInteger.valueOf(System.nanoTime()));
		massage = service.addProduct(massage);
		massage.setPrice(new BigDecimal("250"));
		massage.setUpdDttm(new Date());
		service.updateService(massage);

		List<ViewService> found = service.searchViewService(accountId, locationId, "3", "Mass", -1L, "", "", 0, 10);
		assertEquals(1, found.size());
		assertEquals(0, new BigDecimal("250").compareTo(found.get(0).getPrice()));
		assertEquals(1, service.countService(accountId, locationId, "3", "Mass", 0L, ""));
		assertEquals(1, service.getServiceByUpdateDate(accountId, locationId, before).size());
		assertTrue(service.getServiceByUpdateDate(accountId, locationId, new Date(System.currentTimeMillis() + 60000)).isEmpty());
		assertEquals(1, service.getProductsByUpdateDate(accountId, locationId, "3", before).size());
		assertTrue(service.getProductsByUpdateDate(accountId, locationId, "1", before).isEmpty());
	}

	@Test
	public void updateProductByIdWritesBothPrices() {
		Long box = unit("box");
		Product p = add("Green tea", box, "10");
		// The second argument becomes the big-sale price and the third the price, which also
		// reaches the default unit link.
		service.updateProductById(p.getProductId(), 5, 8);
		Product stored = service.getProduct(accountId, locationId, p.getProductId());
		assertEquals(0, new BigDecimal("8").compareTo(stored.getPrice()));
		assertEquals(0, new BigDecimal("5").compareTo(stored.getPriceBigSale()));
		assertEquals(0, new BigDecimal("8").compareTo(unitLink(p.getProductId(), box).getPrice()));
	}

	@Test
	public void updateProductByIdReportsAFailure() {
		Product p = add("Green tea", unit("box"), "10");
		try {
			// A null price makes the call throw EJBException, and the stored price stays 10.
			service.updateProductById(p.getProductId(), 5, null);
			fail();
		} catch (EJBException e) {
			assertEquals(0, new BigDecimal("10").compareTo(price(p.getProductId())));
		}
	}

	@Test
	public void updateProductBalanceOptionSetsTheStoresProducts() {
		Product p = add("Green tea", unit("box"), "10");
		Product material = newProduct("Sugar", unit("kg"), "1");
		material.setProductType("5");
		material.setProductId(BigInteger.valueOf(System.nanoTime()));
		service.addProduct(material);

		// Sets the balance option per product type for the location. Type 1 gets "1"; then type 5
		// gets "2" while type 1 keeps "1".
		service.updateProductBalanceOption(locationId, "1", "1", new Date(), "u");
		assertEquals("1", service.getProduct(accountId, locationId, p.getProductId()).getProductBalanceOption());
		service.updateProductBalanceOption(locationId, "5", "2", new Date(), "u");
		assertEquals("2", service.getProduct(accountId, locationId, material.getProductId()).getProductBalanceOption());
		assertEquals("1", service.getProduct(accountId, locationId, p.getProductId()).getProductBalanceOption());
	}

	@Test
	public void duplicateNameCheckIgnoresCase() {
		Product p = add("Coca Cola", unit("box"), "10");
		// The name match ignores case, in both overloads. Passing the product's own id leaves that
		// product out.
		assertEquals(1, service.getProductByCodeAndName(locationId, null, "", "coca cola").size());
		assertEquals(1, service.getProductByCodeAndName(locationId, null, "", "COCA COLA", "1").size());
		assertTrue(service.getProductByCodeAndName(locationId, p.getProductId(), "", "Coca Cola").isEmpty());
	}

	@Test
	public void subscriberQueriesRunWithoutACustomer() {
		Product p = add("Green tea", unit("box"), "10");
		// With the null here and BigInteger.ZERO in the count below, the one tea product is still
		// found.
		List<ViewProduct> found = service.searchSubscriber(accountId, locationId, "1", "tea", 0L, 0L, null, "", "", 0, 10);
		assertEquals(1, found.size());
		assertEquals(p.getProductId(), found.get(0).getProductId());
		assertEquals(1, service.countSubscriber(accountId, locationId, BigInteger.ZERO, "1", "tea", 0L, 0L, ""));
		assertEquals(1, service.getSubscriberByKeyword(locationId, "tea", null).size());

		Product gym = newProduct("Gym", unit("month"), "30");
		gym.setProductType("4");
		// A type-4 product is added without an id; the same bean, obtained as IProductSubcriber,
		// reads it back by the generated id.
		gym = service.addProduct(gym);
		assertEquals("Gym", Container.service(ProductServiceBean.class, IProductSubcriber.class).getViewSubcriberById(gym.getProductId()).getProductName());
	}

	@Test
	public void checkBarcodeProductForEveryEditFlag() {
		Long crate = unit("crate");
		Product p = add("Green tea", unit("box"), "10");
		String barcode = "B" + accountId;
		link(p, crate, "12", barcode);

		// The result is 1 when the barcode is taken and 0 when it belongs to the link being
		// edited. With the flag true, only product and unit together exclude the crate link;
		// either one alone does not.
		assertEquals(1, service.checkBarcodeProduct(accountId, locationId, barcode, null, null, 2, false));
		assertEquals(0, service.checkBarcodeProduct(accountId, locationId, barcode, p.getProductId(), crate, 2, true));
		assertEquals(1, service.checkBarcodeProduct(accountId, locationId, barcode, p.getProductId(), null, 2, true));
		assertEquals(1, service.checkBarcodeProduct(accountId, locationId, barcode, null, crate, 2, true));
		// With 1 in place of 2, the product's own code is reported as taken.
		assertEquals(1, service.checkBarcodeProduct(accountId, locationId, p.getProductCode(), null, null, 1, false));
	}

	@Test
	public void materialSearchNamesTheMaterialAndItsUnit() {
		Long kg = unit("kg");
		Product cake = add("Cake", unit("box"), "10");
		Product sugar = newProduct("Sugar", kg, "1");
		sugar.setProductType("5");
		sugar.setProductId(BigInteger.valueOf(System.nanoTime()));
		service.addProduct(sugar);
		ProductMaterialPK id = new ProductMaterialPK();
		id.setProductId(cake.getProductId());
		id.setMaterialId(sugar.getProductId());
		id.setMaterialUnitId(kg);
		ProductMaterial pm = new ProductMaterial();
		pm.setId(id);
		pm.setQuantity(BigDecimal.ONE);
		pm.setAccountId(accountId);
		pm.setLocationId(locationId);
		pm.setDispStatus("1");
		// Persisted directly, so the material line exists for the location-level material search.
		service.persist(pm);

		List<ProductMaterialLocationDTO> found = service.searchProductMaterialLocationDTO(accountId, locationId, 0L, "Sug");
		assertEquals(1, found.size());
		assertEquals("Sugar", found.get(0).getMaterialName());
		assertEquals("kg", found.get(0).getMaterialUnitName());
		assertEquals(sugar.getProductId(), found.get(0).getMaterialId());
	}

	@Test
	public void importsUnevenRatiosAndEqualUnitIds() {
		// Unit ids derived from accountId and never created through unit(); the lines pass them as
		// plain numbers.
		long base = accountId % 100000 + 1000;
		// 10 base units in 3 line units: a new product, then a second unit for it
		InvoiceDetail fresh = line("Coffee", base + 1, base, "3", "10");
		InvoiceDetail again = line("Coffee", base + 2, base, "3", "10");
		// unit and base unit equal in value, but separate objects
		InvoiceDetail single = line("Tea", Long.valueOf(base), Long.valueOf(base), "1", "1");
		// matched by code
		Product juice = newProduct("Juice", unit("box"), "10");
		juice.setProductId(BigInteger.valueOf(System.nanoTime()));
		juice.setAveragePrice(BigDecimal.ONE);
		service.addProduct(juice);
		InvoiceDetail byCode = line("Orange juice", base + 3, base, "3", "10");
		byCode.setProductCode(juice.getProductCode());
		List<InvoiceDetail> result = service.importProductData("importer", Arrays.asList(fresh, again, single, byCode), false);

		BigInteger coffee = result.get(0).getProductId();
		// 10 base units in 3 line units give a ratio of 3.33 at two places, and the base price is
		// 20 / 3.33 = 6.006, rounded to 6.01.
		assertEquals(0, new BigDecimal("6.01").compareTo(price(coffee)));
		// Three links: the base unit and the two line units.
		assertEquals(3, service.getProductUnit(coffee).size());
		assertEquals(0, new BigDecimal("3.33").compareTo(unitLink(coffee, base + 1).getQuantity()));
		assertEquals(0, new BigDecimal("3.33").compareTo(unitLink(coffee, base + 2).getQuantity()));
		// Tea, whose unit and base unit carry the same id, gets a single link.
		assertEquals(1, service.getProductUnit(result.get(2).getProductId()).size());
		// Juice is matched by code although its name differs, and gets the new unit at the same
		// 3.33 ratio.
		assertEquals(0, new BigDecimal("3.33").compareTo(unitLink(juice.getProductId(), base + 3).getQuantity()));

		// the same in the import with per-line big-sale prices
		InvoiceDetail milk = line("Milk", base + 1, base, "3", "10");
		InvoiceDetail milkAgain = line("Milk", base + 2, base, "3", "10");
		// a new product given by name alone
		InvoiceDetail cocoa = line("Cocoa", base, base, "1", "1");
		cocoa.setProductCode(null);
		// The last list holds one big-sale price per line, with null for none. Milk's first line,
		// at 100, yields 100 / 3.33 = 30.03 on the product.
		result = service.importProductDataNoPriceBigSale("importer", Arrays.asList(milk, milkAgain, cocoa), false, Arrays.asList(100, null, null));
		BigInteger milkId = result.get(0).getProductId();
		assertEquals(0, new BigDecimal("30.03").compareTo(service.getProduct(accountId, locationId, milkId).getPriceBigSale()));
		assertEquals(0, new BigDecimal("3.33").compareTo(unitLink(milkId, base + 2).getQuantity()));
		assertEquals("Cocoa", service.getProduct(accountId, locationId, result.get(2).getProductId()).getProductName());
	}

	@Test
	public void importsAProductAgainOnLaterLines() {
		Long box = unit("box");
		Long crate = unit("crate");
		Long pack = unit("pack");
		// a new product in a crate of 12, a pack of 6 twice, then its box with updating on
		InvoiceDetail coffeeBox = line("Coffee", box, box, "1", "1");
		coffeeBox.setPrice(new BigDecimal("6"));
		// Lines after the first add units to the product the first one created. The repeated pack
		// line adds no second link, so three links result.
		List<InvoiceDetail> result = service.importProductData("importer", Arrays.asList(line("Coffee", crate, box, "1", "12"),
				line("Coffee", pack, box, "1", "6"), line("Coffee", pack, box, "1", "6"), coffeeBox), true);
		BigInteger coffee = result.get(0).getProductId();
		assertEquals(3, service.getProductUnit(coffee).size());
		// With the flag true, the box line's price of 6 reaches the box link.
		assertEquals(0, new BigDecimal("6").compareTo(unitLink(coffee, box).getPrice()));

		InvoiceDetail milkBox = line("Milk", box, box, "1", "1");
		milkBox.setPrice(new BigDecimal("6"));
		// Only the fourth line has a big-sale price, 5, and it lands on the box link.
		result = service.importProductDataNoPriceBigSale("importer", Arrays.asList(line("Milk", crate, box, "1", "12"),
				line("Milk", pack, box, "1", "6"), line("Milk", pack, box, "1", "6"), milkBox), true, Arrays.asList(null, null, null, 5));
		BigInteger milk = result.get(0).getProductId();
		assertEquals(3, service.getProductUnit(milk).size());
		assertEquals(0, new BigDecimal("6").compareTo(unitLink(milk, box).getPrice()));
		assertEquals(0, new BigDecimal("5").compareTo(unitLink(milk, box).getPriceBigSale()));

		InvoiceDetail teaAgain = line("Tea", box, box, "1", "1");
		teaAgain.setPrice(new BigDecimal("25"));
		// A second line for the same new product sets the link price to 25, with the flag false.
		result = service.importInitialProductData("importer", Arrays.asList(line("Tea", box, box, "1", "1"), teaAgain), false);
		BigInteger tea = result.get(0).getProductId();
		assertEquals(0, new BigDecimal("25").compareTo(unitLink(tea, box).getPrice()));
		// then moved to a crate on two rows, with every link repriced
		InvoiceDetail teaCrate = line("Tea", crate, crate, "1", "1");
		teaCrate.setPrice(new BigDecimal("70"));
		service.importInitialProductData("importer", Arrays.asList(line("Tea", crate, crate, "1", "1"), teaCrate), true);
		// The crate replaces box as the single link, at the last row's price of 70.
		assertEquals(1, service.getProductUnit(tea).size());
		assertEquals(0, new BigDecimal("70").compareTo(unitLink(tea, crate).getPrice()));
	}

	@Test
	public void importsANewUnitAtTheLinesPricesAndAZeroQuantity() {
		SystemParam wholesaleOn = new SystemParam();
		wholesaleOn.setAccountId(accountId);
		wholesaleOn.setLocationId(locationId);
		wholesaleOn.setParamName("SP_INVENTORY_PRODUCT_WHOLESALE_PRICE");
		wholesaleOn.setParamValue("1");
		// Sets SP_INVENTORY_PRODUCT_WHOLESALE_PRICE to "1" for this store; with it set, the checks
		// below expect the lines' wholesale prices on the new links.
		service.persist(wholesaleOn);
		Long box = unit("box");
		Long crate = unit("crate");
		Product tea = newProduct("Tea", box, "5");
		Product juice = newProduct("Juice", box, "5");
		Product milk = newProduct("Milk", box, "5");
		for (Product p : Arrays.asList(tea, juice, milk)) {
			p.setProductId(BigInteger.valueOf(System.nanoTime()));
			p.setWholesalePrice(new BigDecimal("4"));
			p.setAveragePrice(BigDecimal.ZERO);
			service.addProduct(p);
		}
		// a crate of 12 priced per crate, for a product found by name and one found by code;
		// a new product, and a pack for both found ones, with a zero quantity
		Long pack = unit("pack");
		InvoiceDetail byCode = line("Green juice", crate, box, "1", "12");
		byCode.setProductCode(juice.getProductCode());
		InvoiceDetail packByCode = line("Green juice", pack, box, "0", "0");
		packByCode.setProductCode(juice.getProductCode());
		List<InvoiceDetail> lines = Arrays.asList(line("Tea", crate, box, "1", "12"), byCode, line("Coffee", crate, box, "0", "0"),
				line("Tea", pack, box, "0", "0"), packByCode);
		// Each line is priced 60 per unit and 48 wholesale, and a crate link takes those figures
		// as they stand.
		for (InvoiceDetail d : lines) {
			d.setPrice(new BigDecimal("60"));
			d.setWholesalePrice(new BigDecimal("48"));
		}
		List<InvoiceDetail> result = service.importProductData("importer", lines, false);
		assertEquals(0, new BigDecimal("60").compareTo(unitLink(tea.getProductId(), crate).getPrice()));
		assertEquals(0, new BigDecimal("48").compareTo(unitLink(tea.getProductId(), crate).getWholesalePrice()));
		assertEquals(0, new BigDecimal("48").compareTo(unitLink(juice.getProductId(), crate).getWholesalePrice()));
		// Coffee's lines have quantity 0, so no ratio can be taken: the new product's price, its
		// base wholesale price and its crate quantity all come out 0.
		assertEquals(0, BigDecimal.ZERO.compareTo(price(result.get(2).getProductId())));
		assertEquals(0, BigDecimal.ZERO.compareTo(unitLink(result.get(2).getProductId(), box).getWholesalePrice()));
		assertEquals(0, BigDecimal.ZERO.compareTo(unitLink(result.get(2).getProductId(), crate).getQuantity()));
		assertEquals(0, BigDecimal.ZERO.compareTo(unitLink(tea.getProductId(), pack).getQuantity()));
		assertEquals(0, BigDecimal.ZERO.compareTo(unitLink(juice.getProductId(), pack).getQuantity()));

		// the line has no wholesale price
		result = service.importProductDataNoPriceBigSale("importer",
				Arrays.asList(line("Milk", crate, box, "1", "12"), line("Cocoa", crate, box, "0", "0"), line("Milk", pack, box, "0", "0")),
				false, Arrays.asList(18, 9, 9));
		// Milk's crate line has no wholesale price. The link keeps the line price of 20, takes the
		// big-sale price of 18 from the list, and has wholesale 0.
		ViewProductUnitProduct milkCrate = unitLink(milk.getProductId(), crate);
		assertEquals(0, new BigDecimal("20").compareTo(milkCrate.getPrice()));
		assertEquals(0, new BigDecimal("18").compareTo(milkCrate.getPriceBigSale()));
		assertEquals(0, BigDecimal.ZERO.compareTo(milkCrate.getWholesalePrice()));
		// Cocoa's zero-quantity line again yields a price of 0 and a crate quantity of 0.
		assertEquals(0, BigDecimal.ZERO.compareTo(price(result.get(1).getProductId())));
		assertEquals(0, BigDecimal.ZERO.compareTo(unitLink(result.get(1).getProductId(), crate).getQuantity()));
		assertEquals(0, BigDecimal.ZERO.compareTo(unitLink(milk.getProductId(), pack).getQuantity()));
	}
}

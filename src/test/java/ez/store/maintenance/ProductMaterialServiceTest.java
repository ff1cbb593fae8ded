/*
 * Covers the material list of one product. A material line links productId to materialId in a
 * given unit with a quantity, and the view read back joins the material's name and code with the
 * unit's name. After a quantity update, updateMaterialUnit moves the line to another unit, so the
 * key used to delete it must name the new unit.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertEquals;

import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductMaterial;
import ez.store.maintenance.ejb.entity.ProductMaterialPK;
import ez.store.maintenance.ejb.entity.ProductUnit;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;
import ez.store.maintenance.ejb.session.service.IProductMaterialService;
import ez.store.maintenance.ejb.session.service.bean.ProductMaterialServiceBean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import org.junit.Test;

public class ProductMaterialServiceTest {

	private final IProductMaterialService service = Container.service(ProductMaterialServiceBean.class, IProductMaterialService.class);
	private final BigInteger productId = BigInteger.valueOf(System.nanoTime());
	/**
	 * The material is itself a product, with an id one above the finished product's.
	 */
	private final BigInteger materialId = productId.add(BigInteger.ONE);

	private Long unit(String name) {
		ProductUnit u = new ProductUnit();
		u.setUnitName(name);
		return ((ProductUnit) service.persist(u)).getProductUnitId();
	}

	@Test
	public void materialIsListedWithItsNames() {
		Product material = new Product();
		material.setProductId(materialId);
		material.setProductName("Coffee beans");
		material.setProductCode("CB01");
		service.persist(material);
		Long gram = unit("gram");
		Long kilo = unit("kilogram");

		ProductMaterialPK pk = new ProductMaterialPK();
		pk.setProductId(productId);
		pk.setMaterialId(materialId);
		pk.setMaterialUnitId(gram);
		ProductMaterial line = new ProductMaterial();
		line.setId(pk);
		line.setQuantity(BigDecimal.valueOf(18));
		service.addProductMaterial(line);

		ViewProductMaterial read = service.getViewProductMaterialById(pk);
		assertEquals("Coffee beans", read.getMaterialName());
		assertEquals("CB01", read.getMaterialCode());
		assertEquals("gram", read.getMaterialUnitName());
		assertEquals(1, service.countMaterialByProduct(productId));
		// Lines are counted per finished product, so the material itself has none.
		assertEquals(0, service.countMaterialByProduct(materialId));

		// compareTo is used because BigDecimal.equals also compares scale.
		assertEquals(0, BigDecimal.valueOf(20).compareTo(service.updateProducetMaterial(pk, BigDecimal.valueOf(20), "anna", new Date()).getQuantity()));
		// moves the material's lines from the old unit to the new one
		service.updateMaterialUnit(materialId, gram, kilo, "anna", new Date());
		assertEquals(0, service.countProductByMaterial(materialId, gram));
		assertEquals(1, service.countProductByMaterial(materialId, kilo));
		// A null unit counts the material's lines in any unit.
		assertEquals(1, service.countProductByMaterial(materialId, null));

		// The line now sits under the kilogram unit, so the key is changed to match before the
		// delete.
		pk.setMaterialUnitId(kilo);
		service.deleteProductMaterial(pk);
		assertEquals(0, service.countMaterialByProduct(productId));
	}
}

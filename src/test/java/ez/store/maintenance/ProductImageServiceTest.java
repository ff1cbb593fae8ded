/*
 * Walks one product's images through add, update, listing, the has-image check, the category
 * sample lookup and deletion. The product is persisted first with its default category, so that
 * its sample image can be found by category. categoryId and productId share one nanoTime value so
 * they stay unique per run.
 */
package ez.store.maintenance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductImage;
import ez.store.maintenance.ejb.session.service.IProductImageService;
import ez.store.maintenance.ejb.session.service.bean.ProductImageServiceBean;

import java.math.BigInteger;

import org.junit.Test;

public class ProductImageServiceTest {

	private final IProductImageService service = Container.service(ProductImageServiceBean.class, IProductImageService.class);
	private final long categoryId = System.nanoTime();
	private final BigInteger productId = BigInteger.valueOf(categoryId);

	/**
	 * Builds an unsaved image at position 1, with the isDefault flag and bytes chosen by the
	 * caller.
	 */
	private ProductImage image(String isDefault, byte... content) {
		ProductImage i = new ProductImage();
		i.setProductId(productId);
		i.setIsDefault(isDefault);
		i.setProductImageContent(content);
		i.setImagePosition(1);
		return i;
	}

	@Test
	public void addsListsUpdatesAndDeletesAProductsImages() {
		Product p = new Product();
		p.setProductId(productId);
		p.setDefaultProductCategoryId(categoryId);
		p.setDispStatus("1");
		service.persist(p);
		assertFalse(service.productHasImage(productId));

		service.addProductImage(image("0", (byte) 1));
		ProductImage main = service.addProductImage(image("1", (byte) 2));
		// Replaces the default image's single byte 2 with 3, 4; a return of 0 is expected.
		assertEquals(0, service.updateProductImage(main.getProductImageId(), image("1", (byte) 3, (byte) 4)));

		assertEquals(2, service.getProductImagebyIdProduct(productId).size());
		assertTrue(service.productHasImage(productId));
		// The sample for the category is the default image marked "1", so it shows the updated
		// bytes. A category with no products yields null.
		assertArrayEquals(new byte[] { 3, 4 }, service.getProductCategorySampleImage(categoryId).getProductImageContent());
		assertNull(service.getProductCategorySampleImage(categoryId + 1));

		service.deleteProductImage(productId);
		assertTrue(service.getProductImagebyIdProduct(productId).isEmpty());
		assertFalse(service.productHasImage(productId));
	}
}

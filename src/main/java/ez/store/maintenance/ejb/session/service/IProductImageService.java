package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.ProductImage;

import java.math.BigInteger;
import java.util.List;

/**
 * Product image ids are BigInteger.
 */
public interface IProductImageService extends IBaseMaintenanceService {

	public ProductImage addProductImage(ProductImage productImage);

	/**
	 * Here the product id is a Long, while the other product-keyed methods take BigInteger.
	 */
	public int updateProductImage(Long productId, ProductImage productImage);

	public List<ProductImage> getProductImagebyIdProduct(BigInteger productId);

	public ProductImage getProductCategorySampleImage(Long productCategoryId);

	public void deleteProductImage(BigInteger productImageId);

	public boolean productHasImage(BigInteger productId);

	/**
	 * Favourite lookups are keyed by chain, store and product, all Long.
	 */
	ProductImage getFavouriteSampleImage(Long chainId, Long storeId, Long productId);

	boolean favouriteHasImage(Long chainId, Long storeId, Long productId);

}

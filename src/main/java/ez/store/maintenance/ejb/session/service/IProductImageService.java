package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.ProductImage;

import java.math.BigInteger;
import java.util.List;

/**
 * Product ids are BigInteger.
 */
public interface IProductImageService extends IBaseMaintenanceService {

	public ProductImage addProductImage(ProductImage productImage);

	/**
	 * Here the id is the Long productImageId, while the product-keyed methods take a BigInteger productId.
	 */
	public int updateProductImage(Long productImageId, ProductImage productImage);

	public List<ProductImage> getProductImagebyIdProduct(BigInteger productId);

	public ProductImage getProductCategorySampleImage(Long productCategoryId);

	public void deleteProductImage(BigInteger productId);

	public boolean productHasImage(BigInteger productId);

	/**
	 * Favourite lookups are keyed by chain, store and favourite, all Long.
	 */
	ProductImage getFavouriteSampleImage(Long chainId, Long storeId, Long favouriteId);

	boolean favouriteHasImage(Long chainId, Long storeId, Long favouriteId);

}

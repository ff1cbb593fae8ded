/*
 * Exposes product image operations as a remote stateless EJB, forwarding every call to the product
 * image manager found through the base class lookup. Images are read and changed by product id,
 * and sample images and image checks are also offered for a product category or a favourite. Each
 * method repeats the lookup and cast, and nothing is kept between calls.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.ProductImage;
import ez.store.maintenance.ejb.session.manager.IProductImageManager;
import ez.store.maintenance.ejb.session.manager.bean.ProductImageManagerBean;
import ez.store.maintenance.ejb.session.service.IProductImageService;

import java.math.BigInteger;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IProductImageService.class)
public class ProductImageServiceBean extends BaseMaintenanceServiceBean implements IProductImageService
{

	@Override
	public ProductImage addProductImage(ProductImage bean) {
		// The cast to IProductImageManager is repeated inline in every method, so a changed
		// manager class must be updated in each one.
		return ((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).addProductImage(bean);
	}

	@Override
	public int updateProductImage(Long productImageId, ProductImage bean) {
		// The int returned by the manager is passed back unchanged.
		return ((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).updateProductImage(productImageId, bean);
	}

	@Override
	public List<ProductImage> getProductImagebyIdProduct(BigInteger productId) {
		// Images are fetched by product id, and the result is a list of ProductImage records.
		return ((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).getProductImagebyIdProduct(productId);
	}

	@Override
	public void deleteProductImage(BigInteger productId) {
		((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).deleteProductImage(productId);
	}

	@Override
	public ProductImage getProductCategorySampleImage(Long productCategoryId) {
		return ((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).getProductCategorySampleImage(productCategoryId);
	}

	@Override
	public boolean productHasImage(BigInteger productId) {
		// Returns the manager's boolean as is; no image is loaded here.
		return ((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).productHasImage(productId);
	}

	@Override
	public ProductImage getFavouriteSampleImage(Long accountId, Long locationId,
			Long favouriteId) {
		return ((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).getFavouriteSampleImage(accountId, locationId, favouriteId);
	}

	@Override
	public boolean favouriteHasImage(Long accountId, Long locationId,
			Long favouriteId) {
		// A favourite is identified by account, location and favourite id together, all three
		// forwarded.
		return ((IProductImageManager)getManagerBean(ProductImageManagerBean.class)).favouriteHasImage(accountId, locationId, favouriteId);
	}
	
	
}

// Stand-in for the customer-service SDK (not served): the image loader handed to init.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}

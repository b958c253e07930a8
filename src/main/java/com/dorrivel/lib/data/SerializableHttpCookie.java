/*
 * Wraps an HttpCookie, which is not Serializable, so it can go through Java serialization. Both
 * cookie fields are transient. writeObject writes the cookie's attributes one by one, and
 * readObject reads them back in the same order into a new clientCookie. getCookie returns that
 * restored cookie when present and otherwise the one given to the constructor.
 */
package com.dorrivel.lib.data;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * 使Cookie 实现可序列化
 *
 */
public class SerializableHttpCookie implements Serializable {
    /**
     * Fixed, so the stream's class identity does not depend on the computed hash of the class
     * shape.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Transient and final, so after deserialization it is null because no constructor runs. That
     * is why getCookie prefers clientCookie.
     */
    private final transient HttpCookie cookie;
    private transient HttpCookie clientCookie;

    /**
     * 序列化构造函数
     *
     * @param cookie httpCookie
     */
    public SerializableHttpCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * 获取Cookie信息
     *
     * @return Cookie
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * 序列化写入类的状态
     *
     * @param outputStream oos
     * @throws IOException IOException
     */
    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        // The write order is the stream format. readObject must read the same eleven values with
        // the same types in the same order, or it fails or mixes up attributes.
        outputStream.writeObject(cookie.getName());
        outputStream.writeObject(cookie.getValue());
        outputStream.writeObject(cookie.getComment());
        outputStream.writeObject(cookie.getCommentURL());
        outputStream.writeObject(cookie.getDomain());
        outputStream.writeLong(cookie.getMaxAge());
        outputStream.writeObject(cookie.getPath());
        outputStream.writeObject(cookie.getPortlist());
        outputStream.writeInt(cookie.getVersion());
        outputStream.writeBoolean(cookie.getSecure());
        outputStream.writeBoolean(cookie.getDiscard());
    }

    /**
     * 反序列化恢复类的状态
     *
     * @param inputStream ois
     * @throws IOException            IOException
     * @throws ClassNotFoundException ClassNotFoundException
     */
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        String name = (String) inputStream.readObject();
        String value = (String) inputStream.readObject();
        // HttpCookie's constructor rejects invalid or reserved names, so a bad name in the stream
        // makes deserialization throw IllegalArgumentException.
        clientCookie = new HttpCookie(name, value);
        clientCookie.setComment((String) inputStream.readObject());
        clientCookie.setCommentURL((String) inputStream.readObject());
        clientCookie.setDomain((String) inputStream.readObject());
        clientCookie.setMaxAge(inputStream.readLong());
        clientCookie.setPath((String) inputStream.readObject());
        clientCookie.setPortlist((String) inputStream.readObject());
        clientCookie.setVersion(inputStream.readInt());
        clientCookie.setSecure(inputStream.readBoolean());
        clientCookie.setDiscard(inputStream.readBoolean());

    }

}

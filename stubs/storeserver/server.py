# Stand-in for the store server: items.tsv (id, name, type, lang) as JSON at /items, filtered and
# paged as StoreApi asks, and the packages' zips. Usage: server.py [port [data folder]]
import functools, http.server, json, os, sys, urllib.parse

DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.dirname(os.path.abspath(__file__))


class StoreHandler(http.server.SimpleHTTPRequestHandler):
    def do_GET(self):
        url = urllib.parse.urlparse(self.path)
        if url.path != '/items':
            return super().do_GET()
        query = dict(urllib.parse.parse_qsl(url.query))
        rows = [line.split('\t') for line in open(os.path.join(DATA, 'items.tsv')).read().splitlines()]
        items = [{'id': i, 'name': n, 'type': t} for i, n, t, lang in rows
                 if query.get('type', t) == t and query.get('keyword', '') in n and query['lang'] == lang]
        offset = int(query['offset'])
        body = json.dumps({'items': items[offset:offset + int(query['limit'])]}).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


handler = functools.partial(StoreHandler, directory=DATA)
http.server.ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8765), handler).serve_forever()
